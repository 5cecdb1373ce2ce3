/*
 * Checks for a stored "jwt_token" before inflating anything; a non-empty token skips the login
 * layout entirely. Otherwise the Login button shows a loading dialog and sends the typed number in
 * a signed loginWithMobile request. The number is also passed on to MobileLoginCallback with the
 * dialog.
 */
package com.dravotia.saratnine.loginactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.async.AppConfig;
import app.async.TaskDispatcher;

import api.ApiClient;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.dashbord.MainActivity;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import helpers.NonceHelper;

import login.MobileLoginCallback;

/**
 * The launcher: a saved session goes straight on to the dashboard, otherwise the user logs in
 * with a mobile number.
 */
public class LoginActivity extends BaseActivity {
    public EditText mobileInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppConfig.getPreferences(this).getString("jwt_token", "").isEmpty()) {
            startActivity(new Intent(this, MainActivity.class));
            // finish removes this screen so Back from the dashboard does not return to login; the
            // return skips the rest of onCreate.
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        mobileInput = findViewById(R.id.mobileInput);
        findViewById(R.id.loginButton).setOnClickListener(v -> login());
    }

    public final void login() {
        String mobile = mobileInput.getText().toString();
        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(this);
        // No session exists yet, so the parameters start from the env_type pair instead of
        // sessionParams. They also carry the stored appKey, which is empty when none is stored.
        JsonObject params = NonceHelper.createParams("env_type", "Prod");
        params.addProperty("app_key", AppConfig.getPreferences(this).getString("appKey", ""));
        params.addProperty("device_id", "devideid");
        params.addProperty("mobile", mobile);
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(this).api.loginWithMobile(nonce, signature, params).enqueue(new MobileLoginCallback(this, progress, mobile));
    }
}
