/*
 * Lists jackpot results for one date. The date label starts at today's date in dd/MM/yyyy form.
 * onStart loads results for whatever the label shows, and a DateTextWatcher on the label reacts to
 * later edits. loadResults converts the date to dd-MM-yyyy, shows a loading dialog and sends a
 * signed request, whose reply goes to a CallbackDispatcher together with the activity and the
 * dialog. The wallet label shows the stored balance, not a fresh one.
 */
package com.dravotia.saratnine.kingjackpot;

import helpers.NonceHelper;

import app.async.AppConfig;
import app.async.CallbackDispatcher;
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

import api.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class KingJackporResultActivity extends BaseActivity implements View.OnClickListener {

    public TextView titleText, dateText, walletAmountText;
    public ImageView backButton;
    public LinearLayout dateContainer;
    public RecyclerView resultsList;

    /**
     * The ResultsAdapter is built over this exact list, so new results must be written into it
     * rather than replacing it.
     */
    public final ArrayList results = new ArrayList<>();
    /**
     * Format of the visible label; apiDateFormat keeps day, month and year in the same order and
     * only changes the slashes to dashes for the server.
     */
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public final SimpleDateFormat apiDateFormat = new SimpleDateFormat("dd-MM-yyyy");
    public ResultsAdapter resultsAdapter;

    /**
     * @override called when activity is created
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_king_jackpot_result);

        // initialize UI components
        titleText = findViewById(R.id.gameTypeTitle);
        backButton = findViewById(R.id.BackAarroIcon);
        resultsList = findViewById(R.id.resultRecyclerView);
        dateText = findViewById(R.id.dateTextView);
        dateContainer = findViewById(R.id.resultDateLinearLayout);
        walletAmountText = findViewById(R.id.walletBalanceTextView);

        // set current date as default text in date field
        Date today = Calendar.getInstance().getTime();
        String defaultDate = displayDateFormat.format(today);
        dateText.setText(defaultDate);

        // Read once at creation, so a balance change made while this screen is open is not shown
        // here.
        walletAmountText.setText(getSharedPreferences("SARA3NINE999IN", 0).getString("wallet_amt", ""));
        // Selection lets the title scroll if the layout gives it a marquee.
        titleText.setSelected(true);

        // back button listener
        backButton.setOnClickListener(new BackClickListener(13, this));

        // show results in vertical list
        resultsList.setLayoutManager(new LinearLayoutManager(this));
        resultsAdapter = new ResultsAdapter(this, results, "kingjackpot", 1);
        resultsList.setAdapter(this.resultsAdapter);

        // set click listeners for date picker
        dateText.setOnClickListener(this);
        dateContainer.setOnClickListener(this);

        dateText.addTextChangedListener(new DateTextWatcher(this, 0));
    }

    /**
     * @override called every time activity becomes visible
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible again, so results reload on every return,
        // using the date currently in the label.
        loadResults(dateText.getText().toString());
    }

    /**
     * @override handles click events for date picker
     */
    @Override
    public void onClick(View view) {
        // The label and its surrounding container both open the date picker.
        if (view == dateText || view == dateContainer) {
            ResponseHandler calendarPicker = new ResponseHandler(this, (TextView) findViewById(R.id.dateTextView));
        }
    }

    /**
     * @param targetDate loads jackpot results for the given date from the server
     */
    public final void loadResults(final String targetDate) {
        String formattedDate = "";
        try {
            // If the label can't be parsed, formattedDate stays empty and the request is still
            // sent without a usable app_date.
            Date parsedDate = this.displayDateFormat.parse(targetDate);
            formattedDate = this.apiDateFormat.format(parsedDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        final String finalDate = formattedDate;

        // Each call shows its own loading dialog, which is handed to the CallbackDispatcher below.
        TaskDispatcher dialog = new TaskDispatcher(15);
        dialog.showLoadingDialog(this);

        JsonObject a = NonceHelper.createParams("env_type", "Prod");
        a.addProperty("app_key", AppConfig.getPreferences(this).getString("appKey", ""));
        a.addProperty("unique_token", AppConfig.getPreferences(this).getString("uniqueToken", ""));
        // Only this field differs from the other signed bodies, and it is included in the signed
        // text.
        a.addProperty("app_date", finalDate);

        String paramsStr = a.toString();
        String nonce = NonceHelper.createNonce(1000L);
        String signature = RequestSigner.sign(nonce, paramsStr);
        ApiClient.getInstance(this).api.getJackpotResults(nonce, signature, a).enqueue(new CallbackDispatcher(this, dialog, 10, false));
    }

}
