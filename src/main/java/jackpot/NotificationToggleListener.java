package jackpot;

import android.app.Activity;
import android.widget.CompoundButton;

import api.ApiClient;

import app.async.AppConfig;

import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import helpers.NonceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The notification switch of the King Jackpot (0) and Starline (1) lists: saves 1 (on) or 0 (off)
 * under the pref the screen presets the switch from, and tells the server, which hands the flag
 * back with the home data. The server's reply needs no handling.
 */
public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener, Callback {

    public final Activity activity;
    public final int code;

    public NotificationToggleListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppConfig.saveInt(isChecked ? 1 : 0, activity, code == 0 ? "jackpot_notification" : "starline_notification");
        JsonObject params = NonceHelper.sessionParams(activity);
        params.addProperty("type", code == 0 ? "jackpot" : "starline");
        params.addProperty("status", isChecked ? 1 : 0);
        String nonce = NonceHelper.generateNonce(1000L);
        ApiClient.getInstance(activity).api.updateNotificationStatus(nonce, RequestSigner.sign(nonce, params.toString()), params).enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
    }
}
