/*
 * Shows game results for one chosen date, which starts as today. The date is shown in dd/MM/yyyy
 * form and turned into dd-MM-yyyy before being sent as app_date. Each time the activity starts it
 * reloads the results for the date currently shown and also asks for user details. Tapping the
 * date or its layout hands the date TextView to a ResponseHandler, and a DateTextWatcher observes
 * changes to that text.
 */
package com.dravotia.saratnine.mainproject;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import helpers.NonceHelper;
import api.ApiClient;
import com.google.gson.JsonObject;
import app.async.AppConfig;
import app.async.MultiTypeHolder;
import app.async.ResponseHandler;
import app.async.TaskDispatcher;
import listeners.BackClickListener;
import callbacks.RefreshListener;
import adapters.ResultsAdapter;
import watchers.DateTextWatcher;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class GameResultActivity extends BaseActivity implements View.OnClickListener {

    public ImageView backButton;
    public RecyclerView resultList;
    public TextView dateText, titleText, walletText;
    public LinearLayout dateLayout;
    public final ArrayList items = new ArrayList();
    /**
     * Format shown to the user; loadResults parses text back with this same pattern, so the two
     * must match.
     */
    public final SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Pattern sent to the server as app_date.
     */
    public final SimpleDateFormat apiFormat = new SimpleDateFormat("dd-MM-yyyy");
    public ResultsAdapter adapter;




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.activity_game_result);

        titleText = findViewById(R.id.titleText);
        backButton = findViewById(R.id.backButton);
        resultList = findViewById(R.id.history_list);
        dateText = findViewById(R.id.dateText);
        dateLayout = findViewById(R.id.date_layout);
        walletText = findViewById(R.id.walletText);

        // Written in the display format so that onStart can pass the text straight to loadResults.
        String todayDate = this.displayFormat.format(Calendar.getInstance().getTime());
        dateText.setText(todayDate);

        SharedPreferences sharedPreferences = getSharedPreferences("SARA3NINE999IN", 0);
        String cAmt = sharedPreferences.getString("wallet_amt", "");
        // Shows the last stored wallet amount as is; it is empty if none was ever saved.
        walletText.setText(cAmt);
        titleText.setSelected(true);

        backButton.setOnClickListener(new BackClickListener(20, this));

        resultList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares the items list by reference with this activity.
        ResultsAdapter resultsAdapter = new ResultsAdapter(this, items, "market", 1);
        this.adapter = resultsAdapter;
        resultList.setAdapter(resultsAdapter);

        dateText.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        // The watcher is added after today's date was set, so that first setText does not notify
        // it.
        dateText.addTextChangedListener(new DateTextWatcher(this, 2));
    }








    @Override
    public final void onStart() {
        super.onStart();
        loadResults(this.dateText.getText().toString());
        JsonObject p = new JsonObject();
        p.addProperty("env_type", "Prod");
        p.addProperty("app_key", AppConfig.getPrefs(this).getString("appKey", ""));
        p.addProperty("unique_token", AppConfig.getPrefs(this).getString("uniqueToken", ""));

        String body = p.toString();
        String nonce = NonceHelper.generateNonce(1000L);
        // The user details call is signed over the same body string and handled by a
        // RefreshListener with code 28.
        ApiClient.getInstance(this).api.getUserDetails(nonce, RequestSigner.sign(nonce, body), p).enqueue(new RefreshListener(28, this));
    }






    /**
     * Converts the shown date to the API format, shows a loading dialog and sends a signed results
     * request. If parsing fails, the exception is only printed, appDate stays an empty string and
     * the request is still sent with it.
     */
    public final void loadResults(String date) {
        String appDate = "";
        try {
            Date dateObj = this.displayFormat.parse(date);
            appDate = this.apiFormat.format(dateObj);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        TaskDispatcher task = new TaskDispatcher(15);
        TaskDispatcher task2 = task;
        task.showLoadingDialog(this);

        JsonObject p = NonceHelper.createParams("env_type", "Prod");
        p.addProperty("app_key", AppConfig.getPrefs(this).getString("appKey", ""));
        p.addProperty("unique_token", AppConfig.getPrefs(this).getString("uniqueToken", ""));
        p.addProperty("app_date", appDate);
        String body = p.toString();
        String nonce = NonceHelper.generateNonce(1000L);
        // The loading task goes to the MultiTypeHolder callback along with this activity.
        ApiClient.getInstance(this).api.getGameResults(nonce, RequestSigner.sign(nonce, body), p).enqueue(new MultiTypeHolder(this, 14, task2));
    }

    @Override
    public void onClick(View v) {
        if (v == this.dateText || v == this.dateLayout) {
            new ResponseHandler(this, (TextView) findViewById(R.id.dateText));
        }
    }
}
