package jackpot;

import app.async.AppConfig;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.kingjackpot.JackpotDataScreen;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Replies for JackpotDataScreen. Mode 0 (getWalletBalance) saves and shows wallet_amt; mode 1
 * (getGameDetails) adds the session of game_status to the title, as the market screen does ("1"
 * open, "2" close).
 */
public final class JackpotDataCallback implements Callback {

    public final JackpotDataScreen screen;
    public final int mode;

    public JackpotDataCallback(JackpotDataScreen screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            JSONObject body = new JSONObject(response.body().toString());
            if (!body.getString("status").equals("true")) {
                return;
            }
            switch (mode) {
                case 0:
                    AppConfig.saveString(screen, "wallet_amt", body.getString("wallet_amt"));
                    screen.walletText.setText(body.getString("wallet_amt"));
                    return;
                default:
                    if (body.getString("game_status").equals("1")) {
                        screen.titleText.setText(screen.titleText.getText() + " " + screen.getString(R.string.game_title_open));
                    }
                    if (body.getString("game_status").equals("2")) {
                        screen.titleText.setText(screen.titleText.getText() + " " + screen.getString(R.string.game_title_close));
                    }
                    return;
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
