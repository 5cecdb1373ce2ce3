/*
 * Shows the user's bank account change history. The shared history layout is built around an
 * accounts adapter, a loading dialog is shown, and then a signed getBankChangeHistory request is
 * sent. Its reply goes to MultiTypeHolder code 16 together with the dispatcher that owns the
 * dialog.
 */
package com.dravotia.saratnine.point;

import android.os.Bundle;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import api.ApiClient;
import app.async.MultiTypeHolder;
import app.async.TaskDispatcher;
import helpers.NonceHelper;
import models.BankAccount;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * The bank account change history from getBankChangeHistory (MultiTypeHolder 16).
 */
public class BankChangesHistoryActiviy extends BaseActivity {
    public Call pendingCall;
    /**
     * The adapter keeps this exact list object, so rows appear only when items are added to it.
     * The list must never be replaced.
     */
    public final ArrayList<BankAccount> accounts = new ArrayList<>();
    public WalletListAdapter accountAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountAdapter = new WalletListAdapter(WalletListAdapter.ACCOUNTS, accounts);
        HistoryScreen.show(this, R.string.wallet_bank_history, 32, accountAdapter);

        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(this);
        JsonObject params = NonceHelper.sessionParams(this);
        // The divisor 1000 turns milliseconds into seconds, so the nonce is the current Unix time
        // in seconds.
        String nonce = NonceHelper.generateNonce(1000L);
        // The signature covers the body text as it stands here, so every property must be added
        // before this line.
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(this).api.getBankChangeHistory(nonce, signature, params).enqueue(new MultiTypeHolder(this, 16, progress));
    }
}
