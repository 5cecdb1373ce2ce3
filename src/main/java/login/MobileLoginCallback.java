/*
 * The login reply first closes the progress dialog it was given, then ends one of two ways. It
 * either stores the session fields and hands over to the MPIN screen, or it falls through to
 * showRetry with the best message it found. Network failure takes the same retry path with the
 * connection text. The retry button calls a TaskDispatcher built over this callback and the retry
 * dialog's holder.
 */
package login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import app.async.AppConfig;
import app.async.MultiTypeHolder;
import app.async.TaskDispatcher;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.loginactivity.LoginActivity;
import com.dravotia.saratnine.loginactivity.LoginWithMpinActivity;
import com.dravotia.saratnine.utils.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reply of loginWithMobile. A known number saves the user and opens the MPIN login; anything
 * else shows the retry dialog, whose Retry sends the request again (TaskDispatcher's default
 * result handler).
 */
public class MobileLoginCallback implements Callback {
    public final LoginActivity activity;
    public final TaskDispatcher progress;
    public final String mobile;

    public MobileLoginCallback(LoginActivity activity, TaskDispatcher progress, String mobile) {
        this.activity = activity;
        this.progress = progress;
        this.mobile = mobile;
    }

    @Override
    public void onResponse(Call call, Response response) {
        progress.dismissDialog();
        // The connection text is the default, so a failed HTTP status, an empty body or
        // unparseable JSON all show it.
        String msg = activity.getString(R.string.do_internet_connect_to_use_app);
        if (response.isSuccessful() && response.body() != null) {
            try {
                JSONObject body = new JSONObject(response.body().toString());
                // Only the exact string "true" counts as success; a missing "status" key throws
                // and leaves the default message.
                if (body.getString("status").equals("true")) {
                    AppConfig.saveValue(activity, "usermobile", mobile);
                    AppConfig.saveValue(activity, "uniqueToken", body.getString("unique_token"));
                    AppConfig.saveValue(activity, "userName", body.getString("user_name"));
                    activity.startActivity(new Intent(activity, LoginWithMpinActivity.class));
                    // Finishing keeps the number screen out of the back stack behind the MPIN
                    // screen.
                    activity.finish();
                    return;
                }
                // Any other status shows the server's msg; if "msg" is missing, the throw leaves
                // the connection text in place.
                msg = body.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        showRetry(msg);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        progress.dismissDialog();
        showRetry(activity.getString(R.string.do_internet_connect_to_use_app));
    }

    /**
     * The holder's dialog is shown before its views are looked up, because retryText and
     * retryButton belong to that dialog's layout.
     */
    private void showRetry(String msg) {
        MultiTypeHolder holder = new MultiTypeHolder(0, false);
        holder.showDialog(activity);
        Dialog dialog = (Dialog) holder.first;
        ((TextView) dialog.findViewById(R.id.retryText)).setText(msg);
        StringCallback retry = new TaskDispatcher(this, holder, 0, false);
        dialog.findViewById(R.id.retryButton).setOnClickListener(v -> retry.onResult("true"));
    }
}
