/*
 * Shows starline results for one chosen date. onCreate puts today's date in dd/MM/yyyy form in the
 * date field, shows the stored wallet amount and attaches the results adapter. onStart reads
 * whatever date the field currently shows and calls fetchResults. fetchResults converts the date
 * to dd-MM-yyyy and sends a signed request whose response goes to MultiTypeHolder. Tapping the
 * date text or the date button passes the date TextView to a ResponseHandler, and a
 * DateTextWatcher with code 4 observes changes to that field.
 */
package com.dravotia.saratnine.starline;

import helpers.NonceHelper;

import app.async.AppConfig;
import app.async.MultiTypeHolder;
import app.async.ResponseHandler;
import app.async.TaskDispatcher;

import listeners.BackClickListener;

import adapters.ResultsAdapter;

import com.google.gson.JsonObject;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import watchers.DateTextWatcher;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import api.ApiClient;

import retrofit2.Call;

public class StarlineResultActivity extends BaseActivity implements View.OnClickListener{
    public RecyclerView resultList;
    public ImageView backButton;
    public TextView titleText,dateText,walletText;
    public ResultsAdapter resultAdapter;
    public final ArrayList resultItems = new ArrayList();
    public LinearLayout dateButton;
    /**
     * The on-screen form uses slashes. fetchResults parses with this format, so text written into
     * dateText must match it.
     */
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * The server expects dashes, so the same day in the same order is reformatted before sending.
     */
    public final SimpleDateFormat apiDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_starline_result);
        titleText = findViewById(R.id.titleText);
        backButton = findViewById(R.id.back_image);
        resultList = findViewById(R.id.resultsList);
        dateText = findViewById(R.id.ch_date);
        dateButton = findViewById(R.id.datePickerButton);
        walletText = findViewById(R.id.walletText);
        // Today's date is written before the DateTextWatcher is attached, so this initial text
        // does not reach the watcher.
        Calendar calendar = Calendar.getInstance();
        Date current = calendar.getTime();
        String formattedDate = displayDateFormat.format(current);
        dateText.setText(formattedDate);
        // Falls back to an empty wallet display when "wallet_amt" is not stored.
        walletText.setText(getSharedPreferences("SARA3NINE999IN", MODE_PRIVATE).getString("wallet_amt", ""));
        titleText.setSelected(true);
        backButton.setOnClickListener(new BackClickListener(27, StarlineResultActivity.this));
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new ResultsAdapter(StarlineResultActivity.this, resultItems,"starline",1);
        resultList.setAdapter(resultAdapter);
        dateText.setOnClickListener(this);
        dateButton.setOnClickListener(this);
        dateText.addTextChangedListener(new DateTextWatcher(StarlineResultActivity.this,4));
    }

    /**
     * If appDate does not parse, the exception is only printed, apiDate stays empty and the
     * request is still sent with an empty app_date.
     */
    public final void fetchResults(String appDate) {
        String apiDate = "";
        try {
            Date date = displayDateFormat.parse(appDate);
            apiDate = apiDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TaskDispatcher tsVmgr = new TaskDispatcher(15);
        tsVmgr.showLoadingDialog(StarlineResultActivity.this);
        JsonObject objection = NonceHelper.newParams("env_type", "Prod");
        objection.addProperty("app_key", AppConfig.getPreferences(StarlineResultActivity.this).getString("appKey", ""));
        objection.addProperty("unique_token", AppConfig.getPreferences(StarlineResultActivity.this).getString("uniqueToken", ""));
        // Only app_date varies between calls; the key and token are read fresh each time.
        objection.addProperty("app_date", apiDate);
        String jsonBody = objection.toString();
        // the body is signed with a fresh nonce
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, jsonBody);
        Call call=ApiClient.getInstance(StarlineResultActivity.this).service.fetchStarlineResults(nonce, signature, objection);
        // The response goes to MultiTypeHolder with this activity, code 19 and the dispatcher that
        // showed the loading dialog.
        call.enqueue(new MultiTypeHolder(StarlineResultActivity.this, 19, tsVmgr));

    }

    @Override
    public void onClick(View view) {
        // The date text and the date button trigger the same action.
        if (view == dateText || view == dateButton) {
            // The ResponseHandler is created only for what its constructor does with the ch_date
            // field, and the object is not kept.
            new ResponseHandler(StarlineResultActivity.this, (TextView) findViewById(R.id.ch_date));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        String selectedDate = dateText.getText().toString();
        fetchResults(selectedDate);
    }
}
