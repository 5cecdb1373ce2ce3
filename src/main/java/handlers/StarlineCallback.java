/*
 * Handles the replies of a game screen. It parses the body's text as JSON and ignores a missing
 * body, a status other than "true" and network failures, leaving the screen unchanged. In mode 0,
 * wallet_amt is saved in AppConfig and shown in walletText. Any other mode appends the session
 * named by game_status to titleText.
 */
package handlers;

import app.async.AppConfig;

import android.app.Activity;
import android.widget.TextView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.starline.StarlineDataScreen;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies for a game screen (StarlineDataScreen, JackpotDataScreen). Mode 0 (the wallet request)
 * saves and shows wallet_amt; mode 1 (the game details) adds the session of game_status to the title
 * ("1" open, "2" close).
 */
public class StarlineCallback implements Callback {

    public final Activity screen;
    public final TextView walletText, titleText;
    public final int mode;

    public StarlineCallback(StarlineDataScreen screen, int mode) {
        // This constructor takes both views from the StarlineDataScreen, so they must already be
        // set when the callback is created.
        this(screen, screen.walletText, screen.titleText, mode);
    }

    /**
     * This constructor is for screens that supply their own wallet and title views.
     */
    protected StarlineCallback(Activity screen, TextView walletText, TextView titleText, int mode) {
        this.screen = screen;
        this.walletText = walletText;
        this.titleText = titleText;
        this.mode = mode;
    }

    /**
     * A failed request is ignored, so the wallet and title keep whatever they showed before.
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
            // The status is compared as the text "true". Any other value, such as "false", ends
            // the handling without changes.
            if (!body.getString("status").equals("true")) {
                return;
            }
            switch (mode) {
                case 0:
                    // The amount is stored before it is shown, so other screens can read the
                    // latest wallet_amt from the saved preferences.
                    AppConfig.saveString(screen, "wallet_amt", body.getString("wallet_amt"));
                    walletText.setText(body.getString("wallet_amt"));
                    return;
                // Every mode other than 0 is treated as a game details reply.
                default:
                    if (body.getString("game_status").equals("1")) {
                        // The label is appended to the current title. For example, "Milan" becomes
                        // "Milan" plus a space and the open label, and a second reply would append
                        // again.
                        titleText.setText(titleText.getText() + " " + screen.getString(R.string.game_title_open));
                    }
                    if (body.getString("game_status").equals("2")) {
                        titleText.setText(titleText.getText() + " " + screen.getString(R.string.game_title_close));
                    }
                    return;
            }
        } catch (JSONException e) {
            // A missing key, such as wallet_amt, raises JSONException, which is rethrown unchecked
            // and ends the app on the main thread.
            throw new RuntimeException(e);
        }
    }
}
