package com.dravotia.saratnine.mainproject;

import android.view.View;

/**
 * Buttons of the game menu: 10 is back. The other codes are the game cards, which lead to
 * bid-entry screens that are not part of this app's code, so a click on them does nothing.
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
        }
    }
}
