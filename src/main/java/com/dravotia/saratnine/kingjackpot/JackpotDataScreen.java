/*
 * Shows the options screen for one jackpot game. It reads the JackpotObject passed in the intent
 * under kingjackpotobject, shows its name, and starts two signed requests: wallet balance and the
 * selected game's details. Each reply goes to a JackpotDataCallback with its own mode. The four
 * option cards get listeners that carry the game and an index from 0 to 3 only if the network is
 * available at creation. The back icon gets its listener in every case.
 */
package com.dravotia.saratnine.kingjackpot;

import helpers.NonceHelper;

import app.async.AppConfig;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import jackpot.JackpotDataCallback;
import jackpot.OptionClickListener;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.AppContextHolder;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;

import listeners.BackClickListener;

import api.ApiClient;

public class JackpotDataScreen extends BaseActivity {

    public ImageView backButton;
    public TextView titleText, walletText;
    /**
     * Clickable only when the network check in onCreate succeeded; otherwise they have no listener
     * at all.
     */
    public CardView optionCardOne, optionCardTwo, optionCardThree, optionCardFour;

    /**
     * @override called when the activity is created
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_jackpot_data);

        // initialize UI components
        backButton = findViewById(R.id.BackAarroIcon);
        titleText = findViewById(R.id.gameTypeTitle);
        walletText = findViewById(R.id.walletBalanceTextView);
        optionCardOne = findViewById(R.id.optionOneCard);
        optionCardTwo = findViewById(R.id.optionTwoCard);
        optionCardThree = findViewById(R.id.optionThreeCard);
        optionCardFour = findViewById(R.id.optionFourCard);

        // retrieve game data passed through intent
        JackpotObject game = (JackpotObject) getIntent().getSerializableExtra("kingjackpotobject");
        // A missing extra leaves game null, and this line would then throw, so whoever starts this
        // screen must pass the object.
        titleText.setText(game.gameName);

        JsonObject a = new JsonObject();
        a.addProperty("env_type", "Prod");
        // Missing settings fall back to an empty default, so the request is still built and
        // signed.
        a.addProperty("app_key", AppConfig.getPreferences(this).getString("appKey", ""));
        a.addProperty("unique_token", AppConfig.getPreferences(this).getString("uniqueToken", ""));
        String paramsStr = a.toString();
        String nonce = NonceHelper.createNonce(1000L);
        String signature = RequestSigner.sign(nonce, paramsStr);
        // Mode 0 marks this reply as the wallet balance for JackpotDataCallback.
        ApiClient.getInstance(this).api.getWalletBalance(nonce, signature, a).enqueue(new JackpotDataCallback(this, 0));

        // request data for the selected game
        JsonObject b = new JsonObject();
        b.addProperty("env_type", "Prod");
        // game_id is what sets this body apart from the wallet request, and it is part of the
        // signed text.
        b.addProperty("game_id", game.gameId);
        b.addProperty("app_key", AppConfig.getPreferences(this).getString("appKey", ""));
        b.addProperty("unique_token", AppConfig.getPreferences(this).getString("uniqueToken", ""));
        String paramsStrb = b.toString();
        String nonceb = NonceHelper.createNonce(1000L);
        String signatureb = RequestSigner.sign(nonceb, paramsStrb);
        // Mode 1 marks this reply as the game details.
        ApiClient.getInstance(this).api.getGameDetails(nonceb, signatureb, b).enqueue(new JackpotDataCallback(this, 1));

        // check network availability before enabling clicks
        AppContextHolder holder = AppContextHolder.instance;
        AppContextHolder.context = this.getApplicationContext();
        // Both requests above are sent before this check, so they go out even offline; only the
        // card listeners depend on it.
        if (AppContextHolder.instance.isNetworkAvailable()) {
            // set click listeners for each option card
            optionCardOne.setOnClickListener(new OptionClickListener(this, game, 0));
            optionCardTwo.setOnClickListener(new OptionClickListener(this, game, 1));
            optionCardThree.setOnClickListener(new OptionClickListener(this, game, 2));
            optionCardFour.setOnClickListener(new OptionClickListener(this, game, 3));
        }

        // back button listener
        backButton.setOnClickListener(new BackClickListener(12, this));
    }

}
