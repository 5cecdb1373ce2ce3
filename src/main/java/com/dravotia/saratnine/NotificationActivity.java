/*
 * Sets up an empty notice list bound to NoticeAdapter, then shows a loading dialog and sends a
 * signed getNotices request whose reply goes to ResponseHandler with this activity and the dialog.
 * The adapter wraps the same arrndl instance, so rows appear only after entries are added to
 * arrndl and the adapter is notified.
 */
package com.dravotia.saratnine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.async.ResponseHandler;
import app.async.TaskDispatcher;

import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import helpers.NonceHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The notices from getNotices (ResponseHandler 5).
 */
public class NotificationActivity extends BaseActivity {
    public Call runhandler;
    public final List<NoticeItem> arrndl = new ArrayList<>();
    public NoticeAdapter mAdapter;
    public RecyclerView noticeList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        noticeList = findViewById(R.id.noticeList);
        noticeList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NoticeAdapter(this, arrndl);
        noticeList.setAdapter(mAdapter);

        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(this);
        JsonObject params = NonceHelper.sessionParams(this);
        String nonce = NonceHelper.generateNonce(1000L);
        // The signature covers the nonce and the session parameters as they stand now; a property
        // added to params after this line would not be in the signed string.
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(this).api.getNotices(nonce, signature, params).enqueue(new ResponseHandler(this, progress, 5, false));
    }
}
