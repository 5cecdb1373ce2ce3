/*
 * Puts the "ticketId" extra as text in ticketText; with no such extra getStringExtra returns null,
 * which setText shows as empty.
 */
package com.dravotia.saratnine.apppages;

import android.os.Bundle;
import android.widget.TextView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;

/**
 * Shows the support ticket the dashboard opened (extra "ticketId").
 */
public class ChatActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ((TextView) findViewById(R.id.ticketText)).setText(getIntent().getStringExtra("ticketId"));
    }
}
