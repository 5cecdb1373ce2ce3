/*
 * Has two separate roles, chosen by the constructor used. As a deposit callback it dismisses the
 * loader on any reply or failure, reparses the body text with org.json and branches on kind. As a
 * dialog builder, made with the two-argument constructor, it has a null fragment and loader and is
 * used only through show. The type of extra must match kind: a String amount for 22, and the
 * gateway order JSONObject for any other kind. A field missing from a reply ends in a
 * RuntimeException.
 */
package app.callback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Window;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.point.UpiGatewayActivity;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

import app.async.TaskDispatcher;
import app.payment.AddPointsFragment;
import dialog.MessageDialog;
import forms.InputForm;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The card gateway's deposit replies and the bid-history filter dialog, by kind.
 * 22: the gateway order (createRazorpayOrder) is registered with the backend through
 * AddPointsFragment.initiatePayment(amount, order id, order). 23: the backend's createOrder reply
 * opens UpiGatewayActivity on its payment_url, or shows its msg. 10: show(Activity, apply) shows the
 * filter dialog, whose two inputs are form: Apply hands the dates typed (dd/MM/yyyy) to apply as
 * from_date and to_date, blank ones left out, and closes the dialog.
 */
public class ResponseCallbackE implements Callback {
    public final AddPointsFragment fragment;
    public final TaskDispatcher loader;
    public final Object extra;
    public final int kind;
    /**
     * Assigned anew on each show, and read by that dialog's Apply listener.
     */
    public InputForm form;

    /**
     * z is not stored or used.
     */
    public ResponseCallbackE(AddPointsFragment fragment, TaskDispatcher loader, Object extra, int kind, boolean z) {
        this.fragment = fragment;
        this.loader = loader;
        this.extra = extra;
        this.kind = kind;
    }

    public ResponseCallbackE(int kind, boolean z) {
        this(null, null, null, kind, z);
    }

    public final void show(Activity activity, Consumer<JsonObject> apply) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_filter);
        form = new InputForm();
        form.primaryInput = dialog.findViewById(R.id.filterFirstInput);
        form.secondaryInput = dialog.findViewById(R.id.filterSecondInput);
        dialog.findViewById(R.id.filterApplyButton).setOnClickListener(v -> {
            JsonObject dates = new JsonObject();
            // The trimmed text is checked and sent. A blank input leaves its key out, so apply
            // receives {} when both inputs are blank, not empty strings. The text is passed on as
            // typed, with no check of the date format.
            if (form.primaryInput.getText().toString().trim().length() > 0) {
                dates.addProperty("from_date", form.primaryInput.getText().toString().trim());
            }
            if (form.secondaryInput.getText().toString().trim().length() > 0) {
                dates.addProperty("to_date", form.secondaryInput.getText().toString().trim());
            }
            // apply runs before dismiss, on the main thread, inside the click.
            apply.accept(dates);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.filterCloseButton).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Dismissed first, so the loading dialog closes even when the body is null or parsing
        // throws.
        loader.dismissDialog();
        if (response.body() == null) {
            return;
        }
        try {
            // The body's text is parsed again as an org.json JSONObject so the getters below can
            // be used on it.
            JSONObject object = new JSONObject(response.body().toString());
            if (kind == 22) {
                // Kind 22: the reply is the gateway's order. Its id and the whole object go to
                // initiatePayment together with the amount from extra, and no status check is
                // made.
                fragment.initiatePayment((String) extra, object.getString("id"), object);
                return;
            }
            // Any kind other than 22 is taken as a createOrder reply. getString throws if status
            // is absent. A status of "true" needs payment_url, and any other status needs msg.
            if (object.getString("status").equals("true")) {
                Intent intent = new Intent(fragment.requireActivity(), UpiGatewayActivity.class);
                // The order id comes from the gateway order held in extra, not from this reply.
                intent.putExtra("order_id", ((JSONObject) extra).getString("id"));
                intent.putExtra("payment_url", object.getString("payment_url"));
                fragment.startActivity(intent);
            } else {
                new MessageDialog(object.getString("msg"), object.getString("status")).show(fragment.requireActivity());
            }
        } catch (JSONException e) {
            // A missing field is rethrown as an unchecked exception and leaves the callback.
            throw new RuntimeException(e);
        }
    }

    /**
     * A failed call only closes the loader; the user sees no message.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        loader.dismissDialog();
    }
}
