package jackpot;

import android.view.View;

import com.dravotia.saratnine.kingjackpot.JackpotDataScreen;
import com.dravotia.saratnine.kingjackpot.JackpotObject;
import com.dravotia.saratnine.mainproject.GameBidActivity;

/**
 * The four option cards of a King Jackpot game. Each opens the bid screen for the card's game type.
 */
public final class OptionClickListener implements View.OnClickListener {

    public final JackpotDataScreen screen;
    public final JackpotObject game;

    public OptionClickListener(JackpotDataScreen screen, JackpotObject game, int option) {
        this.screen = screen;
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        GameBidActivity.open(screen, view, game.gameId, game.gameName, "");
    }
}
