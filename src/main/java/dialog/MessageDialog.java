/*
 * Builds a new title-less dialog that cannot be cancelled each time show is called. Its OK press
 * goes either to clickListener with the stored status or to dismiss. dismiss can be called at any
 * time and does nothing before show.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.StringCallback;

/**
 * Shows a message with an OK button. OK hands the status to clickListener, or just closes the
 * dialog when no listener is set.
 */
public class MessageDialog {
    private final String msg;
    private final String status;
    /**
     * This field is read at click time, so it may be set before or after show.
     */
    public StringCallback clickListener;
    public Activity activity;
    private Dialog dialog;

    public MessageDialog(String msg, String status) {
        this.msg = msg;
        this.status = status;
    }

    public void show(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close the dialog. OK without a listener, or a call
        // to dismiss, is the only way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_message);
        ((TextView) dialog.findViewById(R.id.messageText)).setText(msg);
        Button okButton = dialog.findViewById(R.id.okButton);
        okButton.setOnClickListener(v -> {
            if (clickListener != null) {
                // When a listener is set, OK leaves the dialog open. The listener must call
                // dismiss if the dialog should close.
                clickListener.onResult(status);
            } else {
                dismiss();
            }
        });
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
