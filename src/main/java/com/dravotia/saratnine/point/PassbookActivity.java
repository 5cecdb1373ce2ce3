/*
 * Shows the wallet passbook one page at a time. onCreate wires the four buttons and binds a
 * passbook adapter to the transactions list, then loads the first page. loadEntries can be called
 * again after offset changes to fetch another page. Each request sends offset and limit in the
 * signed body, and its reply goes to TaskDispatcher code 17.
 */
package com.dravotia.saratnine.point;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import api.ApiClient;
import app.async.TaskDispatcher;
import app.payment.PassbookClickListener;
import helpers.NonceHelper;
import passbook.TransactionItem;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The passbook, one page of limit entries from offset (getPassbook, TaskDispatcher 17).
 * PassbookClickListener: back 0, orientation 1, next page 2, previous page 3.
 */
public class PassbookActivity extends BaseActivity {
    public Call historyCall;
    /**
     * The adapter holds this list by reference, so a new page must be put into this same instance
     * before the adapter is refreshed.
     */
    public final ArrayList<TransactionItem> transactions = new ArrayList<>();
    public WalletListAdapter adapter;
    public boolean portrait = true;
    /**
     * This is the start of the current page. With the defaults, the first request carries start 0
     * and end 10.
     */
    public int offset = 0;
    public int limit = 10;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passbook);
        findViewById(R.id.backButton).setOnClickListener(new PassbookClickListener(this, 0));
        findViewById(R.id.rotateButton).setOnClickListener(new PassbookClickListener(this, 1));
        findViewById(R.id.nextButton).setOnClickListener(new PassbookClickListener(this, 2));
        findViewById(R.id.prevButton).setOnClickListener(new PassbookClickListener(this, 3));
        RecyclerView transactionList = findViewById(R.id.transactionList);
        transactionList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WalletListAdapter(WalletListAdapter.PASSBOOK, transactions);
        transactionList.setAdapter(adapter);
        // The adapter must be attached before the first load, so that a reply filling transactions
        // has a list to redraw.
        loadEntries();
    }

    /**
     * Each call shows its own loading dialog and sends one request, so a fast repeated tap starts
     * a second request.
     */
    public final void loadEntries() {
        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(this);
        JsonObject params = NonceHelper.sessionParams(this);
        params.addProperty("start", offset);
        // start and end are added before signing because the signature must cover them. A body
        // signed without them would not match the one sent.
        params.addProperty("end", limit);
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, params.toString());
        // The progress dispatcher is handed to the reply handler, so the dialog shown above can be
        // closed when the reply arrives.
        ApiClient.getInstance(this).api.getPassbook(nonce, signature, params).enqueue(new TaskDispatcher(this, progress, 17, false));
    }
}
