/*
 * Shows the user's deposit history. The shared history layout is built around a deposits adapter,
 * and then a signed getDepositHistory request is sent. Its reply goes to CallbackDispatcher code
 * 16, which holds the dispatcher that showed the loading dialog.
 */
package com.dravotia.saratnine.point;

import android.os.Bundle;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import api.ApiClient;
import app.async.CallbackDispatcher;
import app.async.TaskDispatcher;
import helpers.NonceHelper;
import history.DepositRecord;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The deposit history from getDepositHistory (CallbackDispatcher 16).
 */
public class FundDepositHistory extends BaseActivity {
    public Call activeCall;
    /**
     * The adapter holds this same list by reference. Whoever fills it must add to this instance,
     * and the final field prevents swapping it.
     */
    public final ArrayList<DepositRecord> deposits = new ArrayList<>();
    public WalletListAdapter depositAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        depositAdapter = new WalletListAdapter(WalletListAdapter.DEPOSITS, deposits);
        HistoryScreen.show(this, R.string.wallet_deposit_history, 30, depositAdapter);

        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(this);
        JsonObject params = NonceHelper.sessionParams(this);
        String nonce = NonceHelper.generateNonce(1000L);
        // The signature is computed over nonce plus this body text, so the parameters must be
        // complete before signing.
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(this).api.getDepositHistory(nonce, signature, params).enqueue(new CallbackDispatcher(this, progress, 16, false));
    }
}
