package app.async;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dravotia.saratnine.point.ImbPaymentActivity;

import app.model.GatewayResponse;
import app.payment.AddPointsFragment;
import dialog.MessageDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Imbpay gateway's reply to a payment request (PaymentActionListener 2): status "true" opens
 * its payment_url in ImbPaymentActivity, otherwise its msg is shown. That request's Retrofit sets no
 * callback executor, so off a device its replies arrive on a network thread: they are handled on
 * the main thread here.
 */
public class GatewayPaymentCallback implements Callback {
    public AddPointsFragment fragment;
    public TaskDispatcher loader;
    public String amount;
    public String transactionId;

    @Override
    public void onResponse(Call call, Response response) {
        new Handler(Looper.getMainLooper()).post(() -> showReply(response));
    }

    private void showReply(Response response) {
        loader.dismissDialog();
        GatewayResponse reply = (GatewayResponse) response.body();
        if (reply == null) {
            return;
        }
        if ("true".equals(reply.status)) {
            Intent intent = new Intent(fragment.requireActivity(), ImbPaymentActivity.class);
            intent.putExtra("payment_url", reply.payment_url);
            intent.putExtra("txn_id", transactionId);
            fragment.startActivity(intent);
        } else {
            new MessageDialog(reply.msg, "false").show(fragment.requireActivity());
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        new Handler(Looper.getMainLooper()).post(loader::dismissDialog);
    }
}
