/*
 * Turns JavaScript on before loading the "videolink" extra, so the setting is in place when the
 * page starts.
 */
package com.dravotia.saratnine.apppages;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;

/**
 * Plays one video (extra "videolink"): its link loads in the screen's WebView.
 */
public class HowtoPlayvideoActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play_video);
        WebView webView = findViewById(R.id.videoWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("videolink"));
    }
}
