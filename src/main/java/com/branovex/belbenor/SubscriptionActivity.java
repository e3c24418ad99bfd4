package com.branovex.belbenor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.admob.AppOpenManager;
import com.devcraft.aiphotoeditor.R;

import app.listeners.DispatchClickListener;
import app.listeners.WrappedClickListener;
import app.purchase.AppPurchaseManager;

/**
 * The subscription screen: whether billing shows an active subscription, managing or cancelling
 * it on Play's subscriptions page, and asking for a refund (DispatchClickListener 14).
 */
public class SubscriptionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        findViewById(R.id.ivBack).setOnClickListener(new WrappedClickListener(this, 10));
        findViewById(R.id.ll_manage).setOnClickListener(v -> {
            // Leaving for Play: the resume ad is skipped on the way back.
            AppOpenManager.e().u = true;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
        });
        findViewById(R.id.ll_refund).setOnClickListener(new DispatchClickListener(this, 14));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state billing reported last.
        ((TextView) findViewById(R.id.tv_status)).setText(AppPurchaseManager.getInstance().subscriptionEnabled
                ? "Your subscription is active." : "You have no active subscription.");
    }
}
