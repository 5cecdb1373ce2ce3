/*
 * Reads the number saved under "usermobile" and sends it with the typed MPIN and the session
 * parameters in a signed loginWithMpin call; the forgot button opens RecoverMpinLogin. No loading
 * dialog is shown: the CallbackDispatcher gets the mobile number where other screens pass a
 * dialog.
 */
package com.dravotia.saratnine.loginactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.async.AppConfig;
import app.async.CallbackDispatcher;

import api.ApiClient;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.dashbord.MainActivity;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import helpers.NonceHelper;

/**
 * Login with the MPIN of the saved mobile number; the reply is CallbackDispatcher type 12.
 */
public class LoginWithMpinActivity extends BaseActivity {
    public EditText mpinInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mpin);
        mpinInput = findViewById(R.id.mpinInput);
        findViewById(R.id.loginButton).setOnClickListener(v -> login());
        findViewById(R.id.forgotButton).setOnClickListener(v -> startActivity(new Intent(this, RecoverMpinLogin.class)));
    }

    public final void login() {
        // An empty default means a missing saved number is sent as an empty mobile.
        String mobile = AppConfig.getPreferences(this).getString("usermobile", "");
        JsonObject params = NonceHelper.sessionParams(this);
        params.addProperty("mobile", mobile);
        params.addProperty("mpin", mpinInput.getText().toString());
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(this).api.loginWithMpin(nonce, signature, params).enqueue(new CallbackDispatcher(this, mobile, 12, false));
    }

    /**
     * The token is already saved; the mobile number completes the session. The dashboard
     * replaces the login screens.
     */
    public final void onLoginSuccess(String mobile) {
        AppConfig.saveValue(this, "usermobile", mobile);
        // CLEAR_TASK with NEW_TASK empties the task, so this screen and any login screen under it
        // are removed and Back from the dashboard exits.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Only a toast; the typed MPIN stays in the field for another try.
     */
    public final void onLoginFailed() {
        Toast.makeText(this, R.string.home_login_failed, Toast.LENGTH_SHORT).show();
    }
}
