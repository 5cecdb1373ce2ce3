/*
 * Builds an empty video list bound to VideoAdapter, shows a loading dialog and sends a signed
 * getVideos request handled by ResponseHandler with this activity and that dialog. The list
 * instance is the adapter's own data, so rows appear only once entries are added to videoslist and
 * the adapter is notified.
 */
package com.dravotia.saratnine.apppages;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.async.ResponseHandler;
import app.async.TaskDispatcher;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;
import com.dravotia.saratnine.utils.RequestSigner;
import com.google.gson.JsonObject;

import helpers.NonceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos from getVideos (ResponseHandler 7), only those of the language of extra "language_id"
 * when there is one; a video opens its link.
 */
public class VideosActivity extends BaseActivity {
    public final List<VideoItem> videoslist = new ArrayList<>();
    public VideoAdapter mAdapter;
    public RecyclerView videoList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        videoList = findViewById(R.id.videoList);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VideoAdapter(this, videoslist);
        videoList.setAdapter(mAdapter);

        TaskDispatcher progress = new TaskDispatcher(15);
        progress.showLoadingDialog(this);
        JsonObject params = NonceHelper.sessionParams(this);
        // LanguageAdapter supplies this extra; the dashboard button does not, so that path sends
        // only the session parameters.
        if (getIntent().hasExtra("language_id")) {
            params.addProperty("language_id", getIntent().getStringExtra("language_id"));
        }
        // Signing comes after the optional language_id so the signed string includes it.
        String nonce = NonceHelper.generateNonce(1000L);
        String signature = RequestSigner.sign(nonce, params.toString());
        ApiClient.getInstance(this).api.getVideos(nonce, signature, params).enqueue(new ResponseHandler(this, progress, 7, false));
    }
}
