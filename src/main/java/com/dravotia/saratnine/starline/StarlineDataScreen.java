/*
 * Shows the menu for one starline market, which arrives in the starting intent as a StarlineItem.
 * The title comes from the game name. When the network is available, onCreate sends two
 * independent signed requests, game details for the game_id and the wallet balance. Both are
 * handled by StarlineCallback, with codes 1 and 0. It then wires fourteen cards to
 * StarlineCardListener, each with the same model and its own code. Only the back button is wired
 * regardless of connectivity.
 */
package com.dravotia.saratnine.starline;

import helpers.NonceHelper;

import app.async.AppConfig;

import api.ApiClient;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.AppContextHolder;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;

import handlers.StarlineCallback;
import handlers.StarlineCardListener;

import listeners.BackClickListener;

import retrofit2.Call;

public class StarlineDataScreen extends BaseActivity{
    public ImageView backButton;
    public TextView titleText,walletText;
    public CardView openBetCard,closeBetCard,singleDigitCard,panelCard,jodiCard,halfSangamCard,fullSangamCard,starlineCard,resultCard,chartCard,historyCard,passbookCard,rulesCard,supportCard;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_starline_data);
        backButton = findViewById(R.id.back_image);
        titleText = findViewById(R.id.titleText);
        walletText = findViewById(R.id.walletText);
        openBetCard = findViewById(R.id.openCardId);
        closeBetCard = findViewById(R.id.closeCardId);
        singleDigitCard = findViewById(R.id.singleCardId);
        panelCard = findViewById(R.id.panelCardId);
        jodiCard = findViewById(R.id.jodiCardId);
        halfSangamCard = findViewById(R.id.halfsangamCardId);
        fullSangamCard = findViewById(R.id.fullsangamCardId);
        starlineCard = findViewById(R.id.starlineCardId);
        resultCard = findViewById(R.id.resultCardId);
        chartCard = findViewById(R.id.chartCardId);
        historyCard = findViewById(R.id.historyCardId);
        passbookCard = findViewById(R.id.passbookCardId);
        rulesCard = findViewById(R.id.rulesCardId);
        supportCard = findViewById(R.id.supportCardId);
        // The intent must carry a StarlineItem under the key "stralineobject", because its fields
        // are read on the following lines.
        StarlineItem model= (StarlineItem)getIntent().getSerializableExtra("stralineobject");

            // The market name is followed by a space and the localized suffix string.
            titleText.setText(model.game_name.toString()+" " +getString(R.string.starline_big_market));
            // The static application context has to be set before the holder's network check runs.
            AppContextHolder.appContext=getApplicationContext();
            boolean isConnected = AppContextHolder.instance.isNetworkAvailable();
            // When offline neither request is sent and no card gets a listener, so card taps do
            // nothing.
            if (isConnected)
            {
            // The details request is the only one that carries game_id, the selected market's id.
            JsonObject obj = NonceHelper.newParams("env_type", "Prod");
            obj.addProperty("game_id", model.game_id);
            obj.addProperty("app_key", AppConfig.getPreferences(StarlineDataScreen.this).getString("appKey", ""));
            obj.addProperty("unique_token", AppConfig.getPreferences(StarlineDataScreen.this).getString("uniqueToken", ""));
            String jsonBody = obj.toString();
            // the body is signed with a fresh nonce
            String nonce = NonceHelper.generateNonce(1000L);
            String signature = RequestSigner.sign(nonce, jsonBody);
            Call call = ApiClient.getInstance(StarlineDataScreen.this).service.fetchGameDetails(nonce, signature, obj);
            // The two calls are enqueued asynchronously, so their responses can reach
            // StarlineCallback in either order. Code 1 marks the details response and code 0 the
            // wallet response.
            call.enqueue(new StarlineCallback(StarlineDataScreen.this, 1));
            // The wallet request gets its own body without game_id, along with a separate nonce
            // and signature.
            JsonObject str = new JsonObject();
            str.addProperty("env_type", "Prod");
            str.addProperty("app_key", AppConfig.getPreferences(StarlineDataScreen.this).getString("appKey", ""));
            str.addProperty("unique_token", AppConfig.getPreferences(StarlineDataScreen.this).getString("uniqueToken", ""));
            String jsonBodys = str.toString();
            String nonces = NonceHelper.generateNonce(1000L);
            String signatures = RequestSigner.sign(nonces, jsonBodys);
            Call calls = ApiClient.getInstance(StarlineDataScreen.this).service.fetchWalletBalance(nonces, signatures, str);
            calls.enqueue(new StarlineCallback(StarlineDataScreen.this, 0));
            // Every card gets its own listener carrying the same model. The codes 5 to 13 and 0 to
            // 4 are each used once, so the code is what tells the fourteen cards apart.
            openBetCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 5));
            closeBetCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 6));
            singleDigitCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 7));
            panelCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 8));
            jodiCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 9));
            halfSangamCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 10));
            fullSangamCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 11));
            starlineCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 12));
            resultCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 13));
            chartCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 0));
            historyCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 1));
            passbookCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 2));
            rulesCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 3));
            supportCard.setOnClickListener(new StarlineCardListener(StarlineDataScreen.this, model, 4));
        }
    // This is set outside the connectivity branch, so the back button works offline too.
    backButton.setOnClickListener(new BackClickListener(26,StarlineDataScreen.this));
     }
}
