package com.dravotia.saratnine.point;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravotia.saratnine.R;

import listeners.BackClickListener;

/**
 * The layout of the deposit, withdraw and bank change histories: a title, a back button and the
 * list.
 */
final class HistoryScreen {
    static void show(Activity activity, int title, int backCode, WalletListAdapter adapter) {
        activity.setContentView(R.layout.activity_wallet_history);
        ((TextView) activity.findViewById(R.id.historyTitle)).setText(title);
        activity.findViewById(R.id.backButton).setOnClickListener(new BackClickListener(backCode, activity));
        RecyclerView historyList = activity.findViewById(R.id.historyList);
        historyList.setLayoutManager(new LinearLayoutManager(activity));
        historyList.setAdapter(adapter);
    }
}
