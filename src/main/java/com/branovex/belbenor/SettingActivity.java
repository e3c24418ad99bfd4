/*
 * Builds the settings screen. onCreate sets the status-bar window flags, applies the locale
 * through LocaleHelper and inflates the layout, and then init wires each row to its click
 * listener. init also starts fetching the Firebase Cloud Messaging token, and its completion goes
 * to a TaskCompleteListener bound to this activity. While pendingSettingsReturn is set, onStop
 * clears AppOpenManager.e().r and onResume sets it back to true; onResume also re-enables the
 * feedback and share rows.
 */
package com.branovex.belbenor;

import android.os.Bundle;
import android.view.Window;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ads.control.admob.AppOpenManager;
import com.devcraft.aiphotoeditor.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.a_2;

import app.ads.TaskDispatchRunnable;

import app.listeners.DispatchClickListener;
import app.listeners.WrappedClickListener;
import app.listeners.ActionClickListener;
import app.listeners.MultiActionClickListener;
import app.listeners.OptionsClickListener;
import app.listeners.NavigationClickListener;

import app.belbenor.listeners.BaseActivity;
import common.SettingClickListener;

import completion.TaskCompleteListener;
import app.purchase.AppPurchaseManager;
import app.config.LocaleHelper;
import firebase.FirebaseProvider;
import tokens.TokenSource;

public class SettingActivity extends BaseActivity {
    public static final int defaultCode = 0;
    public String languageTag = "";
    public boolean pendingSettingsReturn = false;
    /** The messaging token, once fetched; copied by the feedback row. */
    public String fcmToken = "";

    public final void init() {
        findViewById(R.id.ivBack).setOnClickListener(new SettingClickListener(this, 0));
        findViewById(R.id.llMoreApp).setOnClickListener(new WrappedClickListener(this, 9));
        findViewById(R.id.llShare).setOnClickListener(new DispatchClickListener(this, 13));
        findViewById(R.id.llSendFeedBack).setOnClickListener(new ActionClickListener(this, 12));
        a_2 messagingState = FirebaseMessaging.o;
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(FirebaseProvider.getDefault());
        }
        // Fetch the messaging token directly when a token source exists, else on the messaging executor
        TokenSource tokenSource = instance.b;
        // Both branches leave task non-null, so the completion listener is attached either way.
        Task task;
        if (tokenSource != null) {
            task = tokenSource.fetchToken();
        } else {
            TaskCompletionSource source = new TaskCompletionSource<>();
            // The TaskCompletionSource is handed to a TaskDispatchRunnable run by instance.h, and
            // the listener below observes its task.
            instance.h.execute(new TaskDispatchRunnable(instance, source, 6));
            task = source.getTask();
        }
        // No executor is given, so the completion listener runs on the main thread, after both
        // success and failure.
        task.addOnCompleteListener(new TaskCompleteListener(this, 0));
        // This replaces the ActionClickListener set on llSendFeedBack earlier, because a view
        // keeps only one click listener.
        findViewById(R.id.llSendFeedBack).setOnClickListener(new OptionsClickListener(this, 9));
        findViewById(R.id.llLanguage).setOnClickListener(new MultiActionClickListener(this, 10));
        findViewById(R.id.tvSetting).setOnClickListener(new NavigationClickListener(this, 11));
        // GONE unless subscriptionEnabled, otherwise VISIBLE.
        findViewById(R.id.ll_subcription).setVisibility(!AppPurchaseManager.getInstance().subscriptionEnabled ? View.GONE : View.VISIBLE);
        // The listener is attached even when the row is GONE; it can fire only while the row is
        // shown.
        findViewById(R.id.ll_subcription).setOnClickListener(new SettingClickListener(this, 1));
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set so the window paints its own status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        super.onCreate(bundle);
        // The locale is applied before setContentView, so the inflated layout's strings use it.
        LocaleHelper.apply(this);
        setContentView(R.layout.activity_setting);
        init();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only a return with pendingSettingsReturn set touches AppOpenManager.e().r; clearing the
        // marker makes later resumes skip this.
        if (pendingSettingsReturn) {
            AppOpenManager.e().r = true;
            pendingSettingsReturn = false;
        }
        findViewById(R.id.llSendFeedBack).setEnabled(true);
        findViewById(R.id.llShare).setEnabled(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // This pairs with onResume: while the marker is set, stopping clears AppOpenManager.e().r
        // and the next resume restores it to true.
        if (pendingSettingsReturn) {
            AppOpenManager.e().r = false;
        }
    }
}
