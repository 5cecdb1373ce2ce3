/*
 * Mutable holder for one Dialog reference, null until a caller sets it.
 */
package holders;

import android.app.Dialog;

public class DialogHolder {
    public Dialog dialog;
}
