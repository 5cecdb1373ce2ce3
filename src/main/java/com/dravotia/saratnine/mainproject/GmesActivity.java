/*
 * Shows the choices for one game, whose GameData comes from the "mDatagm" intent extra. It sets
 * the title and wallet amount and looks up 36 card views. When connected, it requests that game's
 * details with a signed call and gives each card one click listener. FragmentCallback takes codes
 * 0 to 6 and GmesClickListener takes the rest, where codes 0 to 29 each appear once, counting the
 * back button's 10. User details are fetched again on every resume.
 */
package com.dravotia.saratnine.mainproject;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;
import app.async.AppConfig;
import app.async.CallbackDispatcher;
import app.async.TaskDispatcher;
import api.ApiClient;
import helpers.NonceHelper;
import com.google.gson.JsonObject;
import callbacks.RefreshListener;
import models.GameData;
import com.dravotia.saratnine.utils.RequestSigner;
import com.dravotia.saratnine.utils.AppContextHolder;

public  class GmesActivity extends BaseActivity {
    /**
     * Each of these cards gets exactly one listener, but only when the device is connected in
     * onCreate.
     */
    public CardView gameCardH,gameCardI,gameCardI0,gameCardJ, gameCardJ0,gameCardK,gameCardK0,gameCardL,gameCardL0,gameCardM,gameCardM0,gameCardN,gameCardN0,gameCardO,gameCardO0,gameCardP,gameCardP0,gameCardQ,gameCardQ0,gameCardR,gameCardR0,gameCardS,gameCardS0,gameCardT,gameCardT0,gameCardU,gameCardU0,gameCardV,gameCardV0,gameCardW,gameCardX,gameCardY,gameCardZ,gameCardA,gameCardB,gameCardC;
    public ImageView backButton;
    public ScrollView scrollView1,scrollView2;
    public TextView  titleText,walletText;
    public String selectedLabel="";
    /**
     * Read by the listeners through the activity passed to them; it must be set from the intent
     * before any card is tapped.
     */
    public GameData gameData;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_games);

        Intent intent = getIntent();
        // The intent must carry this extra, because gameData.gameName is read right below and a
        // null would throw.
        gameData = (GameData) intent.getSerializableExtra("mDatagm");

        backButton = findViewById(R.id.backButton);
        titleText = findViewById(R.id.titleText);
        walletText = findViewById(R.id.walletText);
        scrollView1 = findViewById(R.id.leftscroll);
        scrollView2 = findViewById(R.id.leftscrollI0);

        titleText.setSelected(true);
        titleText.setText(gameData.gameName);

        SharedPreferences sharedPreferences = AppConfig.getPrefs(this);
        String cAmt = sharedPreferences.getString("wallet_amt", "");
        walletText.setText(cAmt);


        // The back listener, with code 10, is attached before the connection check, so going back
        // works offline.
        backButton.setOnClickListener(new GmesClickListener(this,10));

        // All cards are looked up whether or not the device is connected; without a connection
        // they keep no click listener and taps do nothing.
        gameCardH = findViewById(R.id.gameCardH);

        gameCardI = findViewById(R.id.gameCardI);
        gameCardJ = findViewById(R.id.gameCardJ);
        gameCardK = findViewById(R.id.gameCardK);
        gameCardL = findViewById(R.id.gameCardL);
        gameCardM = findViewById(R.id.gameCardM);
        gameCardN= findViewById(R.id.gameCardN);
        gameCardO = findViewById(R.id.gameCardO);
        gameCardP = findViewById(R.id.gameCardP);
        gameCardQ = findViewById(R.id.gameCardQ);
        gameCardR = findViewById(R.id.gameCardR);
        gameCardS = findViewById(R.id.gameCardS);
        gameCardT = findViewById(R.id.gameCardT);
        gameCardU= findViewById(R.id.gameCardU);
        gameCardV = findViewById(R.id.gameCardV);
        gameCardW = findViewById(R.id.gameCardW);
        gameCardX = findViewById(R.id.gameCardX);
        gameCardY = findViewById(R.id.gameCardY);
        gameCardZ = findViewById(R.id.gameCardZ);
        gameCardA = findViewById(R.id.gameCardA);
        gameCardB = findViewById(R.id.gameCardB);
        gameCardC = findViewById(R.id.gameCardC);


        gameCardI0 = findViewById(R.id.gameCardI0);
        gameCardJ0 = findViewById(R.id.gameCardJ0);
        gameCardK0 = findViewById(R.id.gameCardK0);
        gameCardL0 = findViewById(R.id.gameCardL0);
        gameCardM0 = findViewById(R.id.gameCardM0);
        gameCardN0= findViewById(R.id.gameCardN0);
        gameCardO0 = findViewById(R.id.gameCardO0);
        gameCardP0 = findViewById(R.id.gameCardP0);
        gameCardQ0 = findViewById(R.id.gameCardQ0);
        gameCardR0 = findViewById(R.id.gameCardR0);
        gameCardS0 = findViewById(R.id.gameCardS0);
        gameCardT0 = findViewById(R.id.gameCardT0);
        gameCardU0= findViewById(R.id.gameCardU0);
        gameCardV0 = findViewById(R.id.gameCardV0);

        AppContextHolder holder = AppContextHolder.instance;
        // The static application context is set before holder.isConnected() is called.
        AppContextHolder.appContext = getApplicationContext();
        if (holder.isConnected()) {
            // The loading dialog task is handed to the CallbackDispatcher along with this
            // activity.
            TaskDispatcher task = new TaskDispatcher(15);
            task.showLoadingDialog(this);
            JsonObject requestParams = NonceHelper.createParams("env_type", "Prod");
            requestParams.addProperty("app_key", AppConfig.getPrefs(this).getString("appKey", ""));
            requestParams.addProperty("unique_token", AppConfig.getPrefs(this).getString("uniqueToken", ""));
            // The game id from the intent's GameData chooses which game's details are returned.
            requestParams.addProperty("game_id", this.gameData.gameId);

            // Serialized after every property is added, since the signature is computed over this
            // exact string.
            String body = requestParams.toString();
            String nonce = NonceHelper.generateNonce(1000L);
            ApiClient.getInstance(this).api.getGameDetails(
                    nonce,
                    RequestSigner.sign(nonce, body),
                    requestParams).enqueue(new CallbackDispatcher(this, task, 14, false));



            // Code 21 belongs to card H, while 10 is taken by the back button; the
            // GmesClickListener codes run from 0 to 29 with none repeated.
            gameCardH.setOnClickListener(new GmesClickListener(this,21));
            // FragmentCallback codes 0 to 6 go to cards I, I0, J0, J, K, L and M in that order; J0
            // gets 2 and J gets 3.
            gameCardI.setOnClickListener(new FragmentCallback(this,0));
            gameCardI0.setOnClickListener(new FragmentCallback(this,1));
            gameCardJ0.setOnClickListener(new FragmentCallback(this,2));
            gameCardJ.setOnClickListener(new FragmentCallback(this,3));
            gameCardK.setOnClickListener(new FragmentCallback(this,4));
            gameCardL.setOnClickListener(new FragmentCallback(this,5));
            gameCardM.setOnClickListener(new FragmentCallback(this,6));
            gameCardN.setOnClickListener(new GmesClickListener(this,0));
            gameCardO.setOnClickListener(new GmesClickListener(this,1));
            gameCardP.setOnClickListener(new GmesClickListener(this,2));
            gameCardQ.setOnClickListener(new GmesClickListener(this,3));
            gameCardK0.setOnClickListener(new GmesClickListener(this,4));
            gameCardL0.setOnClickListener(new GmesClickListener(this,5));
            gameCardM0.setOnClickListener(new GmesClickListener(this,6));
            gameCardN0.setOnClickListener(new GmesClickListener(this,7));
            gameCardO0.setOnClickListener(new GmesClickListener(this,8));
            gameCardP0.setOnClickListener(new GmesClickListener(this,9));
            gameCardR.setOnClickListener(new GmesClickListener(this,11));
            gameCardS.setOnClickListener(new GmesClickListener(this,12));
            gameCardT.setOnClickListener(new GmesClickListener(this,13));
            gameCardU.setOnClickListener(new GmesClickListener(this,14));
            gameCardV.setOnClickListener(new GmesClickListener(this,15));
            gameCardQ0.setOnClickListener(new GmesClickListener(this,16));
            gameCardR0.setOnClickListener(new GmesClickListener(this,17));
            gameCardS0.setOnClickListener(new GmesClickListener(this,18));
            gameCardT0.setOnClickListener(new GmesClickListener(this,19));
            gameCardW.setOnClickListener(new GmesClickListener(this,20));
            gameCardX.setOnClickListener(new GmesClickListener(this,22));
            gameCardY.setOnClickListener(new GmesClickListener(this,23));
            gameCardZ.setOnClickListener(new GmesClickListener(this,24));
            gameCardU0.setOnClickListener(new GmesClickListener(this,25));
            gameCardV0.setOnClickListener(new GmesClickListener(this,26));
            gameCardA.setOnClickListener(new GmesClickListener(this,27));
            gameCardB.setOnClickListener(new GmesClickListener(this,28));
            gameCardC.setOnClickListener(new GmesClickListener(this,29));
        }


    }

    @Override
    public final void onResume() {
        super.onResume();
        JsonObject p = NonceHelper.createParams( "env_type", "Prod");
        p.addProperty( "app_key", AppConfig.getPrefs(this).getString("appKey", ""));
        p.addProperty( "unique_token", AppConfig.getPrefs(this).getString("uniqueToken", ""));
        String body = p.toString();
        String nonce = NonceHelper.generateNonce(1000L);
        ApiClient.getInstance(this).api.getUserDetails(nonce, RequestSigner.sign(nonce, body), p).enqueue(new RefreshListener(29, this));

    }





}
