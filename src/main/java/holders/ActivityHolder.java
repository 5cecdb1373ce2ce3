/*
 * Mutable holder for one Activity reference, null until a caller sets it.
 */
package holders;

import android.app.Activity;

public class ActivityHolder {
    public Activity activity;
}
