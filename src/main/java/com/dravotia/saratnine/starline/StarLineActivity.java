/*
 * Lists starline games and offers a wallet button, pull-to-refresh and a notification switch.
 * onCreate builds the list adapter by setting its fields directly and then calls loadStarlines,
 * which sends a signed fetchStarlineData request. onCreate then sends a second signed
 * fetchStarlines request, each request with its own dispatcher, loading dialog and nonce. Both
 * responses are handled asynchronously by callback objects that get this activity and a numeric
 * code. The notification switch starts from the "starline_notification" preference.
 */
package com.dravotia.saratnine.starline;

import helpers.NonceHelper;

import app.async.AppConfig;
import app.async.ResponseHandler;
import app.async.TaskDispatcher;

import api.ApiClient;

import adapters.JackpotAdapter;

import com.google.gson.JsonObject;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jackpot.NotificationToggleListener;

import com.dravotia.saratnine.R;
import callbacks.RefreshListener;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;

import handlers.ActionClickListener;

import java.util.ArrayList;

import retrofit2.Call;

public class StarLineActivity extends BaseActivity {
    public RecyclerView starlineList;
    public ImageView backButton;
    public JackpotAdapter starlineAdapter;
    public final ArrayList starlineItems = new ArrayList();
    public TextView titleText, amountText, subtitleText, timeText;
    public Call pendingCall;
    public LinearLayout walletLayout;
    public Switch notificationSwitch;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public final void onPause() {
        super.onPause();
        if(pendingCall != null && pendingCall.isExecuted())
        {pendingCall.cancel();}
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_starlineslist);
        starlineList = findViewById(R.id.starlineList);
        refreshLayout=findViewById(R.id.swipe_refresh);
        walletLayout=findViewById(R.id.wallet_btn);
        notificationSwitch=findViewById(R.id.switchNotification);
        backButton=findViewById(R.id.back_image);
        titleText=findViewById(R.id.starlineTitle);
        subtitleText=findViewById(R.id.subtitleText);
        timeText=findViewById(R.id.timeText);
        amountText=findViewById(R.id.amountText);
        starlineList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with the int constructor, and its inflater, items and context are
        // assigned afterwards, so items refers to the same starlineItems list.
        ArrayList list = starlineItems;
        JackpotAdapter adapter = new JackpotAdapter(10);
        adapter.inflater = LayoutInflater.from(this);
        adapter.items = list;
        adapter.context = this;
        starlineAdapter = adapter;
        starlineList.setAdapter(adapter);
        // loadStarlines uses refreshLayout, so this call must stay after refreshLayout is looked
        // up.
        loadStarlines();
        // This second request has its own dispatcher and loading dialog, separate from the one
        // loadStarlines just opened.
        TaskDispatcher rmgr = new TaskDispatcher(15);
        rmgr.showLoadingDialog(StarLineActivity.this);
        JsonObject obj = NonceHelper.newParams("env_type", "Prod");
        obj.addProperty("app_key", StarLineActivity.this.getSharedPreferences("SARA3NINE999IN", Context.MODE_PRIVATE).getString("appKey", ""));
        obj.addProperty("unique_token", StarLineActivity.this.getSharedPreferences("SARA3NINE999IN", Context.MODE_PRIVATE).getString("uniqueToken", ""));
        String jsonBody = obj.toString();
        // the body is signed with a fresh nonce
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, jsonBody);
        Call call= ApiClient.getInstance(StarLineActivity.this).service.fetchStarlines(nonce, signature, obj);
        // The response of this request is handled by a TaskDispatcher built with this activity,
        // the dispatcher above and code 19.
        call.enqueue(new TaskDispatcher(StarLineActivity.this, rmgr, 19, false));
        walletLayout.setOnClickListener( new ActionClickListener(StarLineActivity.this, 0));
        refreshLayout.setOnRefreshListener(new RefreshListener(8,StarLineActivity.this));
        backButton.setOnClickListener(new ActionClickListener(StarLineActivity.this, 1));
        // A stored 0 unchecks the switch and 1 checks it. Any other value leaves the switch as the
        // layout defines it.
        if(getSharedPreferences("SARA3NINE999IN", Context.MODE_PRIVATE).getInt("starline_notification",0)==0)
        { notificationSwitch.setChecked(false);
        }else if(getSharedPreferences("SARA3NINE999IN", Context.MODE_PRIVATE).getInt("starline_notification",0)==1)
        {notificationSwitch.setChecked(true);
        }
        // The listener is attached after the initial setChecked calls, so restoring the saved
        // state does not reach it.
        notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(StarLineActivity.this, 1));
    }
    public final void loadStarlines() {
        TaskDispatcher rmgr = new TaskDispatcher(15);
        // The pull-to-refresh indicator is cleared immediately, before the response arrives.
        refreshLayout.setRefreshing(false);
        rmgr.showLoadingDialog(StarLineActivity.this);
        // The body is built field by field here, and the key and token are read through
        // AppConfig.getPreferences.
        JsonObject obj = new JsonObject();
        obj.addProperty("env_type", "Prod");
        obj.addProperty("app_key", AppConfig.getPreferences(StarLineActivity.this).getString("appKey", ""));
        obj.addProperty("unique_token", AppConfig.getPreferences(StarLineActivity.this).getString("uniqueToken", ""));
        String jsonBody = obj.toString();
        // A fresh nonce per call, signed together with the exact serialized body above.
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, jsonBody);
        Call call= ApiClient.getInstance(StarLineActivity.this).service.fetchStarlineData(nonce, signature, obj);
        // The result goes to ResponseHandler with this activity, the dispatcher and code 18.
        call.enqueue(new ResponseHandler(StarLineActivity.this, rmgr, 18, false));

    }
}
