/*
 * Shows the user's jackpot bid history one page at a time. loadBids sends a signed request with
 * start set to startOffset, end set to pageSize, plus every key stored in dates. The reply goes to
 * a MultiTypeHolder along with this activity and the loading dialog. The first page loads at
 * creation only when the network is available. The filter, download and monthly layouts and the
 * back icon each get a BidHistoryClickListener with its own index, from 0 to 3.
 */
package com.dravotia.saratnine.kingjackpot;

import helpers.NonceHelper;

import app.async.MultiTypeHolder;
import app.async.TaskDispatcher;

import api.ApiClient;

import adapters.JackpotAdapter;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jackpot.BidHistoryClickListener;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.AppContextHolder;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;

import java.util.ArrayList;

public class KingJackpotBidHistory extends BaseActivity {

    public ImageView backButton;
    public TextView titleText;
    public RecyclerView historyList;
    public LinearLayout filterButtonOne, filterButtonTwo, filterButtonThree;
    public JackpotAdapter historyAdapter;

    /**
     * Shared with historyAdapter, so it is updated in place.
     */
    public final ArrayList bids = new ArrayList<>();
    /**
     * Sent as start, and read again on every loadBids call, so setting it before a call picks the
     * page.
     */
    public int startOffset = 0;
    /**
     * Fixed at 50 by the constructor and sent as end; for example, a startOffset of 100 sends
     * start 100 and end 50.
     */
    public final int pageSize;
    /** from_date and to_date of the filter dialog, sent with every page until it is applied again. */
    public JsonObject dates = new JsonObject();

    public KingJackpotBidHistory() {
        pageSize = 50;
    }

    /**
     * @override called when the activity is created
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_king_jackpot_bid_history);

        // initialize UI components
        backButton = findViewById(R.id.BackAarroIcon);
        titleText = findViewById(R.id.gameTypeTitle);
        historyList = findViewById(R.id.resultRecyclerView);
        filterButtonOne = findViewById(R.id.FilterLayout);
        filterButtonTwo = findViewById(R.id.downloadLayout);
        filterButtonThree = findViewById(R.id.monthlyLayout);

        // set up recycler view with linear layout manager
        historyAdapter = new JackpotAdapter(this, bids);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(historyAdapter);
        titleText.setSelected(true);

        // load bids only if network is available
        AppContextHolder holder = AppContextHolder.instance;
        AppContextHolder.context = this.getApplicationContext();
        // Offline, the list stays empty, but the filter and back listeners below are still
        // attached.
        if (AppContextHolder.instance.isNetworkAvailable()) {
            loadBids();
        }

        // set click listeners
        filterButtonOne.setOnClickListener(new BidHistoryClickListener(this, 0));
        backButton.setOnClickListener(new BidHistoryClickListener(this, 1));
        filterButtonThree.setOnClickListener(new BidHistoryClickListener(this, 2));
        filterButtonTwo.setOnClickListener(new BidHistoryClickListener(this, 3));
    }

    /**
     * loads bid history from the server using pagination
     */
    public final void loadBids() {
        TaskDispatcher dialog = new TaskDispatcher(15);
        dialog.showLoadingDialog(this);

        JsonObject a = NonceHelper.createParams("env_type", "Prod");
        a.addProperty("app_key", getSharedPreferences("SARA3NINE999IN", 0).getString("appKey", ""));
        a.addProperty("unique_token", getSharedPreferences("SARA3NINE999IN", 0).getString("uniqueToken", ""));
        a.addProperty("start", this.startOffset);
        a.addProperty("end", this.pageSize);
        // Date keys are copied into the body before it is turned into text, so the filter is part
        // of the signature; an empty dates object adds nothing.
        for (String key : dates.keySet()) {
            a.add(key, dates.get(key));
        }

        String paramsStr = a.toString();
        String nonce = NonceHelper.createNonce(1000L);
        String signature = RequestSigner.sign(nonce, paramsStr);
        ApiClient.getInstance(this).api.getJackpotBidHistory(nonce, signature, a).enqueue(new MultiTypeHolder(this, 11, dialog));
    }

}
