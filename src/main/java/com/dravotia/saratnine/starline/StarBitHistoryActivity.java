/*
 * Shows the user's bid history in a list, loading it from the server in signed page requests.
 * onCreate binds the views and attaches an adapter over historyItems. It calls loadHistory only
 * when the network is available. loadHistory builds the request from the stored app key and token,
 * the offset and page size, and any date filters held in dates. It signs the serialized body with
 * a fresh nonce and enqueues the call with a CallbackDispatcher. The four click targets share one
 * listener class, told apart by an integer code.
 */
package com.dravotia.saratnine.starline;

import helpers.NonceHelper;

import app.async.CallbackDispatcher;
import app.async.TaskDispatcher;

import api.ApiClient;

import adapters.JackpotAdapter;

import com.google.gson.JsonObject;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.AppContextHolder;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;

import handlers.ButtonClickListener;

import java.util.ArrayList;

import retrofit2.Call;

public class StarBitHistoryActivity extends BaseActivity {
    public ImageView backButton;
    public RecyclerView historyList;
    public TextView titleText;
    public JackpotAdapter historyAdapter;
    public final ArrayList historyItems = new ArrayList();
    /**
     * Sent as "start" in each request; nothing here changes it, so every load asks from position
     * 0.
     */
    public int offset = 0;
    /**
     * Sent as "end" with every request, so a page asks for at most 50 entries.
     */
    public final int pageSize = 50;
    /** from_date and to_date of the filter dialog, sent with every page until it is applied again. */
    public JsonObject dates = new JsonObject();
    public LinearLayout dateFilterLayout, statusFilterLayout, typeFilterLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_starbit_history);
        backButton = findViewById(R.id.back_image);
        titleText = findViewById(R.id.titleText);
        historyList = findViewById(R.id.resultsList);
        dateFilterLayout = findViewById(R.id.dateVisibilityLayout);
        statusFilterLayout = findViewById(R.id.statusVisibilityLayout);
        typeFilterLayout = findViewById(R.id.typeVisibilityLayout);
        historyAdapter = new JackpotAdapter(StarBitHistoryActivity.this, historyItems);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(historyAdapter);
        titleText.setSelected(true);
        // The static application context has to be set before the holder's isNetworkAvailable
        // check below runs.
        AppContextHolder.appContext=getApplicationContext();
        boolean isConnected = AppContextHolder.instance.isNetworkAvailable();
        // When offline no request is sent and the list stays empty, but the listeners below are
        // still attached.
        if (isConnected) {
            loadHistory();
        }
        // The date filter, back, type filter and status filter targets all use
        // ButtonClickListener, with codes 0 to 3 distinguishing them.
        dateFilterLayout.setOnClickListener(new ButtonClickListener(StarBitHistoryActivity.this, 0));
        backButton.setOnClickListener(new ButtonClickListener(StarBitHistoryActivity.this, 1));
        typeFilterLayout.setOnClickListener(new ButtonClickListener(StarBitHistoryActivity.this, 2));
        statusFilterLayout.setOnClickListener(new ButtonClickListener(StarBitHistoryActivity.this, 3));


    }

    public final void loadHistory() {
        TaskDispatcher taskDispatcher = new TaskDispatcher(15);
        taskDispatcher.showLoadingDialog(StarBitHistoryActivity.this);
        JsonObject params = NonceHelper.newParams("env_type", "Prod");
        // A missing preference yields an empty string, which is sent as is.
        params.addProperty("app_key", getSharedPreferences("SARA3NINE999IN", Context.MODE_PRIVATE).getString("appKey", ""));
        params.addProperty("unique_token", getSharedPreferences("SARA3NINE999IN", Context.MODE_PRIVATE).getString("uniqueToken", ""));
        params.addProperty("start", offset);
        params.addProperty("end", pageSize);
        // Copies each filter entry into the request, so an empty dates object adds no filter
        // fields.
        for (String key : dates.keySet()) {
            params.add(key, dates.get(key));
        }
        // The signature covers this exact string, so a property added to params after this point
        // would not be covered by it.
        String jsonBody = params.toString();
        // the body is signed with a fresh nonce
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, jsonBody);
        Call call=ApiClient.getInstance(StarBitHistoryActivity.this).service.fetchBitHistory(nonce, signature, params);
        // The response goes to CallbackDispatcher along with this activity, the dispatcher that
        // showed the loading dialog, and code 18.
        call.enqueue(new CallbackDispatcher(StarBitHistoryActivity.this, taskDispatcher, 18, false));


    }
}
