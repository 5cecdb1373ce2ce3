/*
 * A plain holder of one public, mutable Activity reference.
 */
package screens;

import android.app.Activity;

public class MessageHost {
    public Activity activity;
}
