/*
 * Sets up the language list with LanguageAdapter over an empty list, then shows a loader and sends
 * a signed getHowToPlay request with the session parameters. The reply handler receives this
 * activity and the loader. Rows appear only once the handler fills languages and the adapter is
 * notified.
 */
package com.dravotia.saratnine;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.async.CallbackDispatcher;
import app.async.TaskDispatcher;

import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import helpers.NonceHelper;

import holders.LanguageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * How to play: the languages from getHowToPlay (CallbackDispatcher 5); a language opens its
 * videos.
 */
public class HowtoPlyActivity extends BaseActivity {
    /**
     * Final, so this field always names the list handed to the adapter in onCreate; it should be
     * filled in place rather than replaced.
     */
    public final List<LanguageItem> languages = new ArrayList<>();
    public LanguageAdapter languageAdapter;
    public RecyclerView languageList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);
        languageList = findViewById(R.id.languageList);
        languageList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the request is sent, so the list shows empty until the
        // reply has been handled.
        languageAdapter = new LanguageAdapter(this, languages);
        languageList.setAdapter(languageAdapter);

        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(this);
        JsonObject params = NonceHelper.sessionParams(this);
        String nonce = NonceHelper.generateNonce(1000L);
        // The signature covers params.toString() for this nonce, and the same params object is
        // then sent as the body.
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(this).api.getHowToPlay(nonce, signature, params).enqueue(new CallbackDispatcher(this, progress, 5, false));
    }
}
