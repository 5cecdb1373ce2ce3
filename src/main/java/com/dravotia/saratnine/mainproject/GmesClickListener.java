package com.dravotia.saratnine.mainproject;

import android.view.View;

/**
 * Buttons of the game menu: 10 is back. The other codes are the game cards, which open the bid
 * screen for the card's game type in the session that game_status chose.
 */
public final class GmesClickListener implements View.OnClickListener {

    public final GmesActivity activity;
    public final int action;

    public GmesClickListener(GmesActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 10:
                activity.onBackPressed();
                return;
            default:
                GameBidActivity.open(activity, view, activity.gameData.gameId, activity.gameData.gameName, activity.selectedLabel);
        }
    }
}
