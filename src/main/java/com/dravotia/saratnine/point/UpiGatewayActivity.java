package com.dravotia.saratnine.point;

import android.os.Bundle;

import com.dravotia.saratnine.utils.BaseActivity;

/**
 * The card gateway's payment page for one order (extras "payment_url" and "order_id"). Its
 * PaymentWebViewClient (mode 0) confirms the order when the page reaches the success URL
 * (MultiTypeHolder 17), and the confirmed payment closes this screen (CallbackDispatcher 17).
 */
public class UpiGatewayActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentPage.show(this, 0, getIntent().getStringExtra("order_id"), 33);
    }
}
