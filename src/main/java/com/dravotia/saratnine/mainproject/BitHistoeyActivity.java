/*
 * Shows a paged list of bid history in a RecyclerView and fetches each page with a signed request.
 * The activity holds the state every request reads: offset, pageSize and the dates filter.
 * BitHistoryClickListener instances, one per button with action codes 0 to 3, change that state
 * and call loadHistory again. The items list is handed to the adapter by reference, so the adapter
 * and the activity share one list.
 */
package com.dravotia.saratnine.mainproject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.AppContextHolder;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import helpers.NonceHelper;
import api.ApiClient;
import com.google.gson.JsonObject;
import app.async.TaskDispatcher;
import adapters.JackpotAdapter;

import java.util.ArrayList;

public class BitHistoeyActivity extends BaseActivity {

    public ImageView backButton;

    public RecyclerView historyList;

    public JackpotAdapter adapter;
    public LinearLayout nextPageLayout, previousPageLayout, refreshLayout;
    public final ArrayList items = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.activity_bit_histoey);

        backButton = findViewById(R.id.backButton);

        historyList = findViewById(R.id.history_list);
        nextPageLayout = findViewById(R.id.next_page_layout);
        previousPageLayout = findViewById(R.id.prev_page_layout);
        refreshLayout = findViewById(R.id.refresh_layout);

        // The adapter is built first and then given its inflater, activity and items through
        // public fields, all before it is attached to the RecyclerView.
        JackpotAdapter jackpotAdapter = new JackpotAdapter(4);
        jackpotAdapter.inflater = LayoutInflater.from(this);
        jackpotAdapter.activity = this;
        jackpotAdapter.items = items;
        this.adapter = jackpotAdapter;

        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(adapter);
        AppContextHolder holder = AppContextHolder.instance;
        // The static application context is set before isConnected() is called on the holder at
        // the next check.
        AppContextHolder.appContext = getApplicationContext();


        // Load the first page only when a connection is available
        if (AppContextHolder.instance.isConnected()) {
            loadHistory();
        }


        // Action 0 on this layout opens the date filter dialog, action 2 on the refresh layout
        // moves forward a page and action 3 on the previous layout moves back; see
        // BitHistoryClickListener.
        nextPageLayout.setOnClickListener(new BitHistoryClickListener(this, 0));


        backButton.setOnClickListener(new BitHistoryClickListener(this, 1));

        refreshLayout.setOnClickListener(new BitHistoryClickListener(this, 2));
        previousPageLayout.setOnClickListener(new BitHistoryClickListener(this, 3));
    }
    /**
     * Sent as "start"; it is 0 for the first load and after a new filter is applied, and is moved
     * in steps of pageSize by the click listener.
     */
    public int offset = 0;
    /**
     * Sent as "end" unchanged, so with offset 100 the request carries start 100 and end 50.
     */
    public final int pageSize = 50;
    /** from_date and to_date of the filter dialog, sent with every page until it is applied again. */
    public JsonObject dates = new JsonObject();

    /**
     * Shows a loading dialog, builds the parameters from the stored app key, unique token, offset,
     * pageSize and dates, signs the serialized body with a fresh nonce and enqueues the call. The
     * dialog task is passed to the TaskDispatcher callback.
     */
    public final void loadHistory() {
        TaskDispatcher task = new TaskDispatcher(15);
        task.showLoadingDialog(this);

     JsonObject params = NonceHelper.createParams("env_type", "Prod");
    params.addProperty("app_key", getSharedPreferences("SARA3NINE999IN", 0).getString("appKey", ""));
    params.addProperty("unique_token", getSharedPreferences("SARA3NINE999IN", 0).getString("uniqueToken", ""));
    params.addProperty("start", offset);
    params.addProperty("end", pageSize);
    // Copies each filter entry into the request, replacing any property with the same key; on the
    // first load dates is empty and adds nothing.
    for (String key : dates.keySet()) {
        params.add(key, dates.get(key));
    }
        // The body is serialized only after every property has been added, because the signature
        // covers this string; a property added later would not be signed.
        String body = params.toString();
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, body);
        ApiClient.getInstance(this).api.getBidHistory(nonce, signature, params).enqueue(new TaskDispatcher(this, task, 14, false));
    }



}
