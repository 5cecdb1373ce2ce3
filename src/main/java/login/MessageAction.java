package login;

import com.dravotia.saratnine.utils.StringCallback;

import dialog.MessageDialog;

/**
 * OK of the add-points verification dialog (code 1): closes the dialog; the screen stays.
 */
public class MessageAction implements StringCallback {
    private final MessageDialog dialog;

    public MessageAction(MessageDialog dialog, int code) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(String status) {
        dialog.dismiss();
    }
}
