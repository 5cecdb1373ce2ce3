/*
 * The two buttons must be used in order: sendOtp requests an OTP for the saved "usermobile", and
 * recover goes on only when the typed code equals the otp field set from that reply. The mobile
 * number always comes from preferences, never from this screen. Each request is signed over the
 * session parameters plus its own fields, and each shows a loading dialog that is handed to its
 * reply handler.
 */
package com.dravotia.saratnine.loginactivity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import app.async.AppConfig;
import app.async.ResponseHandler;
import app.async.TaskDispatcher;

import api.ApiClient;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import helpers.NonceHelper;

/**
 * Sets a new MPIN: sendOtp (reply TaskDispatcher 13 keeps the OTP in otp), then recoverMpin with
 * the OTP typed in (reply ResponseHandler 12 saves the session and opens the MPIN login).
 */
public class RecoverMpinLogin extends BaseActivity {
    /**
     * null until the sendOtp reply sets it.
     */
    public String otp;
    public EditText otpInput;
    public EditText mpinInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_mpin);
        otpInput = findViewById(R.id.otpInput);
        mpinInput = findViewById(R.id.mpinInput);
        findViewById(R.id.sendOtpButton).setOnClickListener(v -> sendOtp());
        findViewById(R.id.resetButton).setOnClickListener(v -> recover());
    }

    public final void sendOtp() {
        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(this);
        JsonObject params = NonceHelper.sessionParams(this);
        params.addProperty("mobile", AppConfig.getPreferences(this).getString("usermobile", ""));
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(this).api.sendOtp(nonce, signature, params).enqueue(new TaskDispatcher(this, progress, 13, false));
    }

    public final void recover() {
        String typedOtp = otpInput.getText().toString();
        // Before any OTP arrives, otp is null and equals returns false, so recover stops here;
        // typing "1234" when the reply stored "1234" passes.
        if (!typedOtp.equals(otp)) {
            Toast.makeText(this, R.string.home_wrong_otp, Toast.LENGTH_SHORT).show();
            return;
        }
        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(this);
        JsonObject params = NonceHelper.sessionParams(this);
        params.addProperty("mobile", AppConfig.getPreferences(this).getString("usermobile", ""));
        params.addProperty("otp", typedOtp);
        params.addProperty("mpin", mpinInput.getText().toString());
        String nonce = NonceHelper.generateNonce(1000L);
        // The signed string includes otp and mpin, since both are added before signing.
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(this).api.recoverMpin(nonce, signature, params).enqueue(new ResponseHandler(this, progress, 12, false));
    }
}
