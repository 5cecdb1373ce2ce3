/*
 * Extras set by open carry the game id, name, type and session. onCreate builds the title from
 * them and shows the stored wallet_amt, and addBid copies them into every GameBid. The bids list
 * and the rows of bidList grow together in the same order and are emptied together after a
 * successful submit. submitBids serializes the whole list with Gson under "bids", signs the body
 * with a fresh nonce and handles the reply inline, dismissing the loading dialog on both reply and
 * failure.
 */
package com.dravotia.saratnine.mainproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import api.ApiClient;
import app.async.AppConfig;
import app.async.TaskDispatcher;
import dialog.MessageDialog;
import helpers.NonceHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bids on one game, opened by the game cards of GmesActivity, JackpotDataScreen and
 * StarlineDataScreen. Add lists one GameBid made from the inputs and the extras; Submit sends every
 * listed bid in one signed call, and a status "true" reply saves and shows the new wallet_amt and
 * empties the list.
 */
public class GameBidActivity extends BaseActivity {
    public TextView titleText, walletText;
    public EditText digitInput, pointInput;
    public LinearLayout bidList;
    public final ArrayList<GameBid> bids = new ArrayList<>();

    /**
     * Opens the bid screen for a game card. The card's label is the game type; gameStatus "1" is
     * the open session, "2" the close one, anything else none.
     */
    public static void open(Activity from, View card, String gameId, String gameName, String gameStatus) {
        // Example: gameStatus "2" gives the close title string and "0" gives an empty session.
        // gameStatus must not be null, as equals is called on it.
        String session = gameStatus.equals("1") ? from.getString(R.string.game_title_open) : gameStatus.equals("2") ? from.getString(R.string.game_title_close) : "";
        // card must be a ViewGroup whose first child is a TextView, otherwise the casts throw;
        // that text becomes game_type.
        from.startActivity(new Intent(from, GameBidActivity.class)
                .putExtra("game_id", gameId)
                .putExtra("game_name", gameName)
                .putExtra("game_type", ((TextView) ((ViewGroup) card).getChildAt(0)).getText().toString())
                .putExtra("session", session));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_bid);
        titleText = findViewById(R.id.titleText);
        walletText = findViewById(R.id.walletText);
        digitInput = findViewById(R.id.bidDigitInput);
        pointInput = findViewById(R.id.bidPointInput);
        bidList = findViewById(R.id.bidList);
        Intent intent = getIntent();
        // trim drops the trailing space left when session is empty, so "Name Type " shows as "Name
        // Type".
        titleText.setText((intent.getStringExtra("game_name") + " " + intent.getStringExtra("game_type") + " " + intent.getStringExtra("session")).trim());
        walletText.setText(AppConfig.getPrefs(this).getString("wallet_amt", ""));
        findViewById(R.id.bidAddButton).setOnClickListener(v -> addBid());
        findViewById(R.id.bidSubmitButton).setOnClickListener(v -> submitBids());
    }

    public final void addBid() {
        String digit = digitInput.getText().toString().trim();
        String point = pointInput.getText().toString().trim();
        // Checked after trimming, so input of only spaces counts as empty; nothing is added and
        // the fields keep their text.
        if (digit.isEmpty() || point.isEmpty()) {
            new MessageDialog(getString(R.string.game_bid_enter), "false").show(this);
            return;
        }
        GameBid bid = new GameBid();
        bid.setGameId(getIntent().getStringExtra("game_id"));
        bid.setGamename(getIntent().getStringExtra("game_name"));
        bid.setGmetype(getIntent().getStringExtra("game_type"));
        bid.setSession(getIntent().getStringExtra("session"));
        bid.setDigit(digit);
        bid.setPoint(point);
        bids.add(bid);
        TextView row = new TextView(this);
        // The row text is built from the same bid, so row i of bidList always matches entry i of
        // bids.
        row.setText(bid.getGmetype() + " " + digit + " : " + point);
        bidList.addView(row);
        digitInput.setText("");
        pointInput.setText("");
    }

    public final void submitBids() {
        TaskDispatcher task = new TaskDispatcher(15);
        task.showLoadingDialog(this);
        JsonObject params = NonceHelper.sessionParams(this);
        // Gson turns each GameBid into one object of a JSON array, built from the object's fields.
        params.add("bids", new Gson().toJsonTree(bids));
        String body = params.toString();
        String nonce = NonceHelper.generateNonce(1000L);
        ApiClient.getInstance(this).api.placeBids(nonce, RequestSigner.sign(nonce, body), params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                task.dismissDialog();
                JsonObject reply = response.body();
                // Retrofit gives a null body for a non-success status, so such replies only close
                // the dialog and show nothing.
                if (reply == null) {
                    return;
                }
                // The reply must carry status and msg, and also wallet_amt when status is "true";
                // for a missing key get returns null and the call throws.
                String status = reply.get("status").getAsString();
                if (status.equals("true")) {
                    AppConfig.saveString(GameBidActivity.this, "wallet_amt", reply.get("wallet_amt").getAsString());
                    walletText.setText(reply.get("wallet_amt").getAsString());
                    bids.clear();
                    bidList.removeAllViews();
                }
                // Shown for both outcomes, with the reply's status passed along.
                new MessageDialog(reply.get("msg").getAsString(), status).show(GameBidActivity.this);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable throwable) {
                // A network failure only closes the dialog; the list and its rows stay for another
                // submit.
                task.dismissDialog();
            }
        });
    }
}
