/*
 * Wires fourteen buttons to onClick, which either swaps a fragment into R.id.container through
 * showTab or starts another screen; Support runs openSupport instead. The home tab is added only
 * on a fresh start. Contact details and support questions are fetched once per creation and share
 * one nonce and signature. The wallet balance is fetched on every resume, so returning from
 * another screen fetches it again.
 */
package com.dravotia.saratnine.dashbord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import adapter.SupportItem;

import api.ApiClient;
import api.ServerApi;

import app.async.CallbackDispatcher;
import app.async.TaskDispatcher;
import app.payment.DashboardFragment;
import app.payment.WithdrawFragment;

import com.dravotia.saratnine.HowtoPlyActivity;
import com.dravotia.saratnine.NotificationActivity;
import com.dravotia.saratnine.R;
import com.dravotia.saratnine.apppages.VideosActivity;
import com.dravotia.saratnine.kingjackpot.KingJackporResultActivity;
import com.dravotia.saratnine.kingjackpot.KingJackpotActivity;
import com.dravotia.saratnine.mainproject.BitHistoeyActivity;
import com.dravotia.saratnine.mainproject.GameResultActivity;
import com.dravotia.saratnine.starline.StarLineActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import helpers.NonceHelper;

import home.ResultScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * The dashboard: wallet balance on top, one tab at a time in R.id.container (home, rates, funds,
 * withdraw, account) and buttons for the screens nothing else opens. On start it sends the contact and support
 * question requests (DashboardCallback 0, 2), and the wallet request (1) on every resume; Support asks for the user's ticket
 * (CallbackDispatcher 13).
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public TextView walletAmountText;
    public final List<SupportItem> supportItems = new ArrayList<>();
    /**
     * The support button's view, the same one registered for clicks.
     */
    public View supportAnchor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        walletAmountText = findViewById(R.id.walletAmountText);
        supportAnchor = findViewById(R.id.supportButton);
        int[] buttons = {R.id.homeButton, R.id.ratesButton, R.id.fundsButton, R.id.withdrawButton, R.id.accountButton,
                R.id.jackpotButton, R.id.starlineButton, R.id.howToPlayButton, R.id.videosButton, R.id.noticesButton,
                R.id.supportButton, R.id.resultsButton, R.id.bidHistoryButton, R.id.jackpotResultsButton};
        // One listener serves every button; onClick tells them apart by view id.
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        // After recreation the fragment manager restores the tab that was shown, so adding
        // ResultScreen again would replace the user's tab.
        if (savedInstanceState == null) {
            showTab(new ResultScreen());
        }

        JsonObject params = NonceHelper.sessionParams(this);
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, params.toString());
        ServerApi api = ApiClient.getInstance(this).api;
        // Both requests send the same nonce and signature, as they carry identical parameters.
        api.getContactDetails(nonce, signature, params).enqueue(new DashboardCallback(this, 0));
        api.getSupportQuestions(nonce, signature, params).enqueue(new DashboardCallback(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate and again each time the dashboard returns to the foreground, such as
        // after closing a game screen.
        JsonObject params = NonceHelper.sessionParams(this);
        String nonce = NonceHelper.generateNonce(1000L);
        ApiClient.getInstance(this).api.getWalletBalance(nonce, RequestSigner.sign(nonce, params.toString()), params).enqueue(new DashboardCallback(this, 1));
    }

    /**
     * replace removes whatever tab is in R.id.container first, so only one tab exists at a time.
     * The transaction is not added to the back stack, so Back leaves the dashboard rather than
     * stepping through tabs.
     */
    public final void showTab(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * Opens the user's ticket in ChatActivity, or the support prompt when there is none.
     */
    public final void openSupport() {
        // Unlike the startup requests, this one shows a loading dialog, which goes to the reply
        // handler with the activity.
        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(this);
        JsonObject params = NonceHelper.sessionParams(this);
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(this).api.getSupportTicket(nonce, signature, params).enqueue(new CallbackDispatcher(this, progress, 13, false));
    }

    @Override
    public void onClick(View view) {
        // Ids not in the chain do nothing. The first five replace the tab, and the rest other than
        // Support open activities without extras, so VideosActivity sends no language_id.
        int id = view.getId();
        if (id == R.id.homeButton) {
            showTab(new ResultScreen());
        } else if (id == R.id.ratesButton) {
            showTab(new GameRatesFragment());
        } else if (id == R.id.fundsButton) {
            showTab(new DashboardFragment());
        } else if (id == R.id.withdrawButton) {
            showTab(new WithdrawFragment());
        } else if (id == R.id.accountButton) {
            showTab(new AccountFragment());
        } else if (id == R.id.jackpotButton) {
            startActivity(new Intent(this, KingJackpotActivity.class));
        } else if (id == R.id.starlineButton) {
            startActivity(new Intent(this, StarLineActivity.class));
        } else if (id == R.id.howToPlayButton) {
            startActivity(new Intent(this, HowtoPlyActivity.class));
        } else if (id == R.id.videosButton) {
            startActivity(new Intent(this, VideosActivity.class));
        } else if (id == R.id.noticesButton) {
            startActivity(new Intent(this, NotificationActivity.class));
        } else if (id == R.id.supportButton) {
            openSupport();
        } else if (id == R.id.resultsButton) {
            startActivity(new Intent(this, GameResultActivity.class));
        } else if (id == R.id.bidHistoryButton) {
            startActivity(new Intent(this, BitHistoeyActivity.class));
        } else if (id == R.id.jackpotResultsButton) {
            startActivity(new Intent(this, KingJackporResultActivity.class));
        }
    }
}
