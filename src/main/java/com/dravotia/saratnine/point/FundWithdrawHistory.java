/*
 * Shows the user's withdraw requests. The shared history layout is built around a withdrawals
 * adapter, and then a signed getWithdrawHistory request is sent. Its reply goes to ResponseHandler
 * code 16 along with the loading dialog's dispatcher.
 */
package com.dravotia.saratnine.point;

import android.os.Bundle;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import api.ApiClient;
import app.async.ResponseHandler;
import app.async.TaskDispatcher;
import helpers.NonceHelper;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The withdraw history from getWithdrawHistory (ResponseHandler 16).
 */
public class FundWithdrawHistory extends BaseActivity {
    public Call runhandler;
    /**
     * The adapter reads this same list instance, so replies must fill it in place.
     */
    public final ArrayList<WithdrawItem> withdrawItemslist = new ArrayList<>();
    public WalletListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new WalletListAdapter(WalletListAdapter.WITHDRAWALS, withdrawItemslist);
        HistoryScreen.show(this, R.string.wallet_withdraw_history, 31, adapter);

        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(this);
        JsonObject params = NonceHelper.sessionParams(this);
        String nonce = NonceHelper.generateNonce(1000L);
        // The signature is taken over the finished body, so nothing may be added to params after
        // this line.
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(this).api.getWithdrawHistory(nonce, signature, params).enqueue(new ResponseHandler(this, progress, 16, false));
    }
}
