/*
 * Shows the jackpot games in a two-column grid and loads them from the server at creation; a
 * refresh listener is attached to the swipe layout. The grid's adapter holds the same games list
 * the activity owns. A second signed request, for app details, follows with its own loading dialog
 * and a TaskDispatcher as its callback. The notification switch starts from the stored
 * jackpot_notification value and passes changes to NotificationToggleListener. onPause cancels
 * pendingCall when it has been executed.
 */
package com.dravotia.saratnine.kingjackpot;

import helpers.NonceHelper;

import app.async.AppConfig;
import app.async.ResponseHandler;
import app.async.TaskDispatcher;

import callbacks.RefreshListener;

import api.ApiClient;

import adapters.JackpotAdapter;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jackpot.NavClickListener;
import jackpot.NotificationToggleListener;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;

import java.util.ArrayList;

import retrofit2.Call;

public class KingJackpotActivity extends BaseActivity {

    /**
     * Only read in onPause, where it is cancelled if it has already been executed.
     */
    public Call pendingCall;
    public RecyclerView gamesList;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout historyButton;
    public TextView headerText;
    public ImageView backButton;
    public Switch notificationSwitch;
    public JackpotAdapter gamesAdapter;

    /**
     * The adapter holds this same list, so updates must change it in place for the grid to show
     * them.
     */
    public final ArrayList games = new ArrayList<>();

    /**
     * @override called when the activity is created
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_king_jackpot);

        // initialize UI components
        gamesList = findViewById(R.id.jackpotRecyclerView);
        refreshLayout = findViewById(R.id.swipe_refresh);
        historyButton = findViewById(R.id.bidHistoryLayout);
        headerText = findViewById(R.id.headerTextView);
        backButton = findViewById(R.id.BackAarroIcon);
        notificationSwitch = findViewById(R.id.notificationSwitch);

        // show jackpot games in a 2-column grid
        gamesList.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter's inflater, items and context are set directly after construction, and they
        // must all be set before the grid binds any row.
        JackpotAdapter adapter = new JackpotAdapter(3);
        adapter.inflater = LayoutInflater.from(this);
        adapter.items = games;
        adapter.context = this;
        gamesAdapter = adapter;
        gamesList.setAdapter(adapter);

        // fetch jackpot games from server
        loadGames();

        // loadGames has already shown its own dialog, so onCreate opens two loading dialogs, one
        // for each request.
        TaskDispatcher dialog = new TaskDispatcher(15);
        dialog.showLoadingDialog(this);
        JsonObject a = NonceHelper.createParams("env_type", "Prod");
        a.addProperty("app_key", getSharedPreferences("SARA3NINE999IN", 0).getString("appKey", ""));
        a.addProperty("unique_token", getSharedPreferences("SARA3NINE999IN", 0).getString("uniqueToken", ""));
        String paramsStr = a.toString();
        String nonce = NonceHelper.createNonce(1000L);
        String signature = RequestSigner.sign(nonce, paramsStr);
        // The same three credential fields as loadGames, but read straight from the SARA3NINE999IN
        // preferences file instead of through AppConfig.
        ApiClient.getInstance(this).api.getAppDetails(nonce, signature, a).enqueue(new TaskDispatcher(this, dialog, 11, false));

        // set click listeners
        historyButton.setOnClickListener(new NavClickListener(this, 0));
        refreshLayout.setOnRefreshListener(new RefreshListener(22, this));
        backButton.setOnClickListener(new NavClickListener(this, 1));

        // set initial state of notification switch based on saved preference
        if (getSharedPreferences("SARA3NINE999IN", 0).getInt("jackpot_notification", 0) == 0) {
            notificationSwitch.setChecked(false);
        } else if (getSharedPreferences("SARA3NINE999IN", 0).getInt("jackpot_notification", 0) == 1) {
            notificationSwitch.setChecked(true);
        }

        // listen for switch changes
        notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this, 0));
    }

    /**
     * cancels any pending network call when the activity is paused
     */
    @Override
    public final void onPause() {
        super.onPause();
        // A call that was never enqueued or executed is left alone.
        if (pendingCall != null && pendingCall.isExecuted()) {
            pendingCall.cancel();
        }
    }

    /**
     * loads all available jackpot games from the server
     */
    public final void loadGames() {
        TaskDispatcher dialog = new TaskDispatcher(15);
        // The swipe spinner is stopped first, so a refresh shows only the loading dialog.
        refreshLayout.setRefreshing(false);
        dialog.showLoadingDialog(this);

        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", AppConfig.getPreferences(this).getString("appKey", ""));
        params.addProperty("unique_token", AppConfig.getPreferences(this).getString("uniqueToken", ""));

        String paramsStr = params.toString();
        String nonce = NonceHelper.createNonce(1000L);
        String signature = RequestSigner.sign(nonce, paramsStr);

        // Mode 10 tells the ResponseHandler which reply this is; the dialog created above goes
        // with it.
        ApiClient.getInstance(this).api.getJackpotGames(nonce, signature, params).enqueue(new ResponseHandler(this, dialog, 10, false));
    }

}
