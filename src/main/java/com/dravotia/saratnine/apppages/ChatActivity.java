package com.dravotia.saratnine.apppages;

import android.os.Bundle;
import android.widget.TextView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;

/**
 * Shows the support ticket the dashboard opened (extra "ticketId").
 */
public class ChatActivity extends BaseActivity {
    public TextView ticketText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ticketText = findViewById(R.id.ticketText);
        ticketText.setText(getIntent().getStringExtra("ticketId"));
    }
}
