package com.dravotia.saratnine.point;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravotia.saratnine.R;

import app.payment.PaymentWebViewClient;
import listeners.BackClickListener;

/**
 * The payment web page of UpiGatewayActivity (mode 0) and ImbPaymentActivity (mode 1): loads the
 * extra "payment_url" under a PaymentWebViewClient that confirms transactionId on success.
 */
final class PaymentPage {
    static void show(Activity activity, int mode, String transactionId, int backCode) {
        activity.setContentView(R.layout.activity_payment_web);
        activity.findViewById(R.id.backButton).setOnClickListener(new BackClickListener(backCode, activity));
        PaymentWebViewClient client = new PaymentWebViewClient(mode);
        client.activity = activity;
        client.transactionId = transactionId;
        client.loadingView = activity.findViewById(R.id.loadingText);
        WebView webView = activity.findViewById(R.id.paymentWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(client);
        webView.loadUrl(activity.getIntent().getStringExtra("payment_url"));
    }
}
