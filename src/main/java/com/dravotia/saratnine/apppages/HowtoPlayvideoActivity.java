package com.dravotia.saratnine.apppages;

import android.os.Bundle;
import android.widget.TextView;

import com.dravotia.saratnine.R;
import com.dravotia.saratnine.utils.BaseActivity;

/**
 * Shows the link of one video (extra "videolink").
 */
public class HowtoPlayvideoActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play_video);
        ((TextView) findViewById(R.id.linkText)).setText(getIntent().getStringExtra("videolink"));
    }
}
