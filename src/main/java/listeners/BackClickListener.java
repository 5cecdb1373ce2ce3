/*
 * Picks what to close by code, so the owner must match the code. For 17 it is a MultiTypeHolder
 * whose first is a Dialog, for 24 a ReceiptDialog, and for any other code an Activity; a
 * mismatched owner fails its cast on the first tap.
 */
package listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.async.MultiTypeHolder;
import app.payment.ReceiptDialog;

/**
 * Back/OK button that closes its owner: the dialog MultiTypeHolder shows (17), the receipt dialog
 * (24), otherwise the owning screen.
 */
public class BackClickListener implements View.OnClickListener {
    private final int code;
    private final Object owner;

    public BackClickListener(int code, Object owner) {
        this.code = code;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 17:
                ((Dialog) ((MultiTypeHolder) owner).first).dismiss();
                return;
            case 24:
                ((ReceiptDialog) owner).dialog.dismiss();
                return;
            default:
                ((Activity) owner).finish();
                return;
        }
    }
}
