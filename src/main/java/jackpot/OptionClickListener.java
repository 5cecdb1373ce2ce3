package jackpot;

import android.view.View;

import b5.JackpotObject;

import com.dravotia.saratnine.kingjackpot.JackpotDataScreen;

/**
 * The four option cards of a King Jackpot game. They lead to bid-entry screens that are not part
 * of this app's code, so a click does nothing.
 */
public final class OptionClickListener implements View.OnClickListener {

    public OptionClickListener(JackpotDataScreen screen, JackpotObject game, int option) {
    }

    @Override
    public void onClick(View view) {
    }
}
