/*
 * Acts as both a pull-to-refresh listener and a Retrofit callback, and code decides which activity
 * each one casts to. In onRefresh, 22 reloads King Jackpot games and any other code reloads
 * Starlines. In onResponse, 28 updates GameResultActivity and any other code updates GmesActivity.
 * The activity passed in must match the code, or the cast throws ClassCastException.
 */
package callbacks;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.async.AppConfig;

import com.dravotia.saratnine.kingjackpot.KingJackpotActivity;
import com.dravotia.saratnine.mainproject.GameResultActivity;
import com.dravotia.saratnine.mainproject.GmesActivity;
import com.dravotia.saratnine.starline.StarLineActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pull to refresh of the King Jackpot (22) and Starline (8) lists reloads them. As the
 * getUserDetails callback of GameResultActivity (28) and GmesActivity (29) it saves and shows
 * wallet_amt.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, Callback {

    public final int code;
    public final Activity activity;

    public RefreshListener(int code, Activity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        switch (code) {
            case 22:
                ((KingJackpotActivity) activity).loadGames();
                return;
            // Any code but 22, including 28 or 29, is treated as Starline here.
            default:
                ((StarLineActivity) activity).loadStarlines();
                return;
        }
    }

    /**
     * Failures are ignored: nothing is shown and the wallet keeps its old value.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.body() == null) {
            return;
        }
        try {
            JSONObject body = new JSONObject(response.body().toString());
            // A status other than "true" leaves the wallet unchanged. getString throws when status
            // or wallet_amt is missing, and the catch below rethrows that as a RuntimeException.
            if (body.getString("status").equals("true")) {
                String wallet = body.getString("wallet_amt");
                // Saved under the key wallet_amt, then shown as the same string with no
                // formatting.
                AppConfig.saveString(activity, "wallet_amt", wallet);
                switch (code) {
                    case 28:
                        ((GameResultActivity) activity).walletText.setText(wallet);
                        return;
                    default:
                        ((GmesActivity) activity).walletText.setText(wallet);
                        return;
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
