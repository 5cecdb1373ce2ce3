/*
 * Bid-history buttons change the activity's paging offset or date filter, then call loadBids; only
 * the back action skips the reload. The listener keeps no state of its own beyond the activity and
 * the action code, so every page position lives in activity.startOffset.
 */
package jackpot;

import android.view.View;

import app.callback.ResponseCallbackE;

import com.dravotia.saratnine.kingjackpot.KingJackpotBidHistory;

/**
 * King Jackpot bid history buttons, with the codes of BitHistoryClickListener: 0 the filter dialog,
 * 1 back, 2 next page, otherwise previous page (never below 0).
 */
public final class BidHistoryClickListener implements View.OnClickListener {

    public final KingJackpotBidHistory activity;
    public final int action;

    public BidHistoryClickListener(KingJackpotBidHistory activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // A new date range always restarts at offset 0, so the filtered list opens on its
                // first page even if the user had paged forward.
                new ResponseCallbackE(10, false).show(activity, dates -> {
                    activity.dates = dates;
                    activity.startOffset = 0;
                    activity.loadBids();
                });
                return;
            case 1:
                activity.onBackPressed();
                return;
            case 2:
                // Next page adds pageSize with no upper bound checked here.
                activity.startOffset += activity.pageSize;
                activity.loadBids();
                return;
            default:
                // Previous page is clamped at zero: with pageSize 50, an offset of 30 or 50
                // becomes 0, and 100 becomes 50.
                activity.startOffset = activity.startOffset <= activity.pageSize ? 0 : activity.startOffset - activity.pageSize;
                activity.loadBids();
                return;
        }
    }
}
