package com.dravotia.saratnine.point;

import android.os.Bundle;

import com.dravotia.saratnine.utils.BaseActivity;

/**
 * The Imbpay payment page (extras "payment_url" and "txn_id"), watched by PaymentWebViewClient
 * mode 1.
 */
public class ImbPaymentActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentPage.show(this, 1, getIntent().getStringExtra("txn_id"), 34);
    }
}
