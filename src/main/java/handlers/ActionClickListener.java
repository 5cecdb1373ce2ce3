/*
 * Routes the Starline list buttons by their code. Code 0 starts PassbookActivity, and every other
 * code goes back.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.dravotia.saratnine.point.PassbookActivity;
import com.dravotia.saratnine.starline.StarLineActivity;

/**
 * Starline list buttons: 0 (the wallet button) opens the wallet passbook, 1 goes back.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final StarLineActivity activity;
    public final int action;

    public ActionClickListener(StarLineActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, PassbookActivity.class));
                return;
            // This branch catches every code other than 0, not only 1, so an unexpected code also
            // leaves the screen.
            default:
                activity.onBackPressed();
                return;
        }
    }
}
