/*
 * Opens the bid history or goes back, choosing by the action code fixed at construction. Any code
 * other than 0, not only 1, goes back.
 */
package jackpot;

import android.content.Intent;
import android.view.View;

import com.dravotia.saratnine.kingjackpot.KingJackpotActivity;
import com.dravotia.saratnine.kingjackpot.KingJackpotBidHistory;

/**
 * King Jackpot list buttons: 0 opens the bid history, 1 goes back.
 */
public final class NavClickListener implements View.OnClickListener {

    public final KingJackpotActivity activity;
    public final int action;

    public NavClickListener(KingJackpotActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // The list is not finished, so leaving the history returns to it.
                activity.startActivity(new Intent(activity, KingJackpotBidHistory.class));
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
