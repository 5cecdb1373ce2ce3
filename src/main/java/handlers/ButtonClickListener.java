/*
 * Changes the paging or filter state of the Starline bid history and then reloads it through
 * loadHistory. The activity holds offset, pageSize and dates, so each tap reads and writes them
 * there.
 */
package handlers;

import android.view.View;

import app.callback.ResponseCallbackE;

import com.dravotia.saratnine.starline.StarBitHistoryActivity;

/**
 * Starline bid history buttons, with the codes of BitHistoryClickListener: 0 the filter dialog,
 * 1 back, 2 next page, otherwise previous page (never below 0).
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final StarBitHistoryActivity activity;
    public final int action;

    public ButtonClickListener(StarBitHistoryActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                new ResponseCallbackE(10, false).show(activity, dates -> {
                    // A new date filter replaces the old one and resets offset to 0, so the
                    // filtered results start at their first page.
                    activity.dates = dates;
                    activity.offset = 0;
                    activity.loadHistory();
                });
                return;
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                // No upper bound is checked, so paging past the end still sends a request with the
                // larger offset.
                activity.offset += activity.pageSize;
                activity.loadHistory();
                return;
            default:
                // With pageSize 10, an offset of 25 becomes 15, while offsets of 10 or 5 become 0.
                // The offset never goes negative.
                activity.offset = activity.offset <= activity.pageSize ? 0 : activity.offset - activity.pageSize;
                activity.loadHistory();
                return;
        }
    }
}
