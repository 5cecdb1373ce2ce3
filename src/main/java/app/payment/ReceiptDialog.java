/*
 * Receipt popup. Callers set amount, count, fromValue and toValue, then call show, which builds a
 * full-screen, title-less, non-cancelable dialog from activity_receipt. It fills six text views
 * from those fields and string resources, and the OK button gets a BackClickListener with code 24.
 * The view fields are assigned only inside show.
 */
package app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dravotia.saratnine.R;

import listeners.BackClickListener;

public final class ReceiptDialog {
    public String toValue;
    public String fromValue;
    public int amount;
    public int count;
    public Button okButton;
    public TextView titleText;
    public TextView amountText;
    public TextView dateText;
    public TextView rangeText;
    public TextView statusText;
    public TextView remarkText;
    public Dialog dialog;

    public final void show(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not dismiss it, which leaves the OK button's
        // listener to handle closing.
        dialog.setCancelable(false);
        // Content must be set before the findViewById calls below, which look up views inside this
        // layout.
        dialog.setContentView(R.layout.activity_receipt);
        // A transparent window background means only the layout's own drawing shows over the
        // screen behind it.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);

        titleText = dialog.findViewById(R.id.rec_title);
        amountText = dialog.findViewById(R.id.rec_amount);
        dateText = dialog.findViewById(R.id.rec_date);
        rangeText = dialog.findViewById(R.id.rec_range);
        statusText = dialog.findViewById(R.id.rec_status);
        remarkText = dialog.findViewById(R.id.rec_remark);
        okButton = dialog.findViewById(R.id.btn_okreceipt);

        // amount is an int placed between two strings; with amount 50 the title reads "<str_your>
        // 50 <strplaypoint>".
        titleText.setText(activity.getString(R.string.str_your) + " " + amount + " " + activity.getString(R.string.strplaypoint));
        amountText.setText(activity.getString(R.string.str_playpoint) + " " + count);
        dateText.setText(activity.getString(R.string.str_for));
        // fromValue follows str_between with no added space: "1" and "5" give str_between + "1 To
        // 5".
        rangeText.setText(activity.getString(R.string.str_between) + fromValue + " To " + toValue);
        statusText.setText(activity.getString(R.string.str_donate));
        remarkText.setText(activity.getString(R.string.strpassremark));

        okButton.setOnClickListener(new BackClickListener(24, this));
        dialog.show();
    }
}
