package com.dravotia.saratnine.mainproject;

import android.view.View;

/**
 * Game cards I, I0, J0, J, K, L and M of the game menu. Each opens the bid screen for the card's
 * game type in the session that game_status chose.
 */
public final class FragmentCallback implements View.OnClickListener {

    public final GmesActivity activity;

    public FragmentCallback(GmesActivity activity, int action) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        GameBidActivity.open(activity, view, activity.gameData.gameId, activity.gameData.gameName, activity.selectedLabel);
    }
}
