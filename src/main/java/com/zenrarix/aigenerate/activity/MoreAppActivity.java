package com.zenrarix.aigenerate.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.admob.AppOpenManager;
import com.devcraft.aiphotoeditor.R;

/**
 * The "more" screen the AI-style home's settings button opens: the app's settings and the
 * developer's other apps on Play.
 */
public class MoreAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.llSetting).setOnClickListener(v -> startActivity(new Intent(this, SettingAIActivity.class)));
        findViewById(R.id.llMoreApp).setOnClickListener(v -> {
            // Leaving for the store: the resume ad is skipped on the way back.
            AppOpenManager.e().u = true;
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/developer?id=" + "Sample Apps Studio")));
        });
    }
}
