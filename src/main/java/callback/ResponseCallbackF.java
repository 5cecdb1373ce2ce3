package callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The gateway's confirm reply for the Imbpay page (kind 14). PaymentWebViewClient mode 1 gives it
 * no screen and no order, so it has nothing to pass the payments on to; the page stays until the
 * user leaves it.
 */
public class ResponseCallbackF implements Callback {
    public ResponseCallbackF(int kind) {
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable th) {
    }
}
