package listeners;

import com.dravotia.saratnine.kingjackpot.KingJackporResultActivity;
import com.dravotia.saratnine.mainproject.GameResultActivity;
import com.dravotia.saratnine.starline.StarlineResultActivity;
import com.dravotia.saratnine.utils.StringCallback;

import dialog.MessageDialog;

/**
 * OK of a MessageDialog, chosen by the code its caller gives. Every code closes the dialog. The
 * "no connection" codes of list screens (how to play 1, notices 3, videos 7, bank changes 16,
 * deposits 18, withdrawals 20, passbook 22) also close the screen, which has nothing to show. The
 * failed result loads (jackpot 10, market 14, starline 28) send the request again for the date
 * on screen. All other codes only close the dialog.
 */
public class MessageClickListener implements StringCallback {
    private final MessageDialog dialog;
    private final int code;

    public MessageClickListener(MessageDialog dialog, int code) {
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onResult(String status) {
        dialog.dismiss();
        switch (code) {
            case 1:
            case 3:
            case 7:
            case 16:
            case 18:
            case 20:
            case 22:
                dialog.activity.finish();
                return;
            case 10: {
                KingJackporResultActivity activity = (KingJackporResultActivity) dialog.activity;
                activity.loadResults(activity.dateText.getText().toString());
                return;
            }
            case 14: {
                GameResultActivity activity = (GameResultActivity) dialog.activity;
                activity.loadResults(activity.dateText.getText().toString());
                return;
            }
            case 28: {
                StarlineResultActivity activity = (StarlineResultActivity) dialog.activity;
                activity.fetchResults(activity.dateText.getText().toString());
                return;
            }
        }
    }
}
