/*
 * Routes clicks on the bid history screen by an action code given at construction. Each branch
 * changes the activity's shared offset or dates and then reloads through loadHistory, except code
 * 1, which goes back.
 */
package com.dravotia.saratnine.mainproject;

import android.view.View;

import app.callback.ResponseCallbackE;

public final class BitHistoryClickListener implements View.OnClickListener {

    public final int action;
    public final BitHistoeyActivity activity;

    public BitHistoryClickListener(BitHistoeyActivity bitHistoeyActivity, int i) {

        this.action = i;
        this.activity = bitHistoeyActivity;
    }
    @Override
    public final void onClick(View view) {
        switch ((int) this.action) {
            // Opens the filter dialog; its result replaces the stored dates and resets offset to
            // 0, so a new filter starts from the first page.
            case 0:

                (new ResponseCallbackE( 10,false)).show(this.activity, dates -> {
                    activity.dates = dates;
                    activity.offset = 0;
                    activity.loadHistory();
                });
                return;
            case 1:

                this.activity.onBackPressed();
                return;
            case 2:
                BitHistoeyActivity bitHistoeyActivity = this.activity;
                BitHistoeyActivity i = bitHistoeyActivity;

                // Moves forward one page with no upper bound, for example from offset 50 to 100.
                i.offset +=bitHistoeyActivity.pageSize;
                i.loadHistory();
                return;

            // Handles code 3 and any other code not matched above.
            default:
                BitHistoeyActivity bitHistoeyActivity2 = this.activity;
                BitHistoeyActivity i2 = bitHistoeyActivity2;

                // Moves back one page but never below 0, for example offset 120 becomes 70, while
                // offset 50 or 30 becomes 0.
                i2.offset = i2.offset <= bitHistoeyActivity2.pageSize ? 0 : i2.offset - bitHistoeyActivity2.pageSize;
                i2.loadHistory();
                return;
        }

    }
}
