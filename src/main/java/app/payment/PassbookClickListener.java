/*
 * Button handler for PassbookActivity, with the action code fixed when it is built. Code 0 goes
 * back, code 1 toggles orientation, and code 2 and the default branch move the offset by one page
 * of limit entries before calling loadEntries. The activity's offset, limit and portrait fields
 * are the shared state it reads and writes.
 */
package app.payment;

import android.view.View;

import com.dravotia.saratnine.point.PassbookActivity;

public final class PassbookClickListener implements View.OnClickListener {
    public final int action;
    public final PassbookActivity passbookActivity;

    public PassbookClickListener(PassbookActivity activity, int action) {
        this.action = action;
        this.passbookActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                passbookActivity.onBackPressed();
                return;

            case 1:
                // Toggle orientation
                if (passbookActivity.portrait) {
                    // 0 and 1 are the platform values for landscape and portrait. The flag is
                    // flipped afterwards, so it always describes the orientation just requested.
                    passbookActivity.setRequestedOrientation(0);
                } else {
                    passbookActivity.setRequestedOrientation(1);
                }
                passbookActivity.portrait = !passbookActivity.portrait;
                return;

            case 2:
                // Next page
                int nextPage = passbookActivity.offset + passbookActivity.limit;
                passbookActivity.offset = nextPage;
                passbookActivity.loadEntries();
                return;

            default:
                // Previous page
                int prevPage = (passbookActivity.offset <= passbookActivity.limit)
                        ? 0
                        : (passbookActivity.offset - passbookActivity.limit);
                passbookActivity.offset = prevPage;
                passbookActivity.loadEntries();
        }
    }
}
