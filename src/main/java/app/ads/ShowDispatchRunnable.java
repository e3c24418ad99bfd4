/*
 * Bundles a target, two arguments and an integer kind into one Runnable; run() casts them to the
 * types that kind expects. Kind 0 shows the splash interstitial held by an AdManager, but only
 * while the activity is at least RESUMED. Otherwise it closes the loading dialog, clears
 * isShowingSplash and reports a show failure to the callback. Kind 1 shares the saved MP4 video
 * through a chooser, either limited to one package or open to all matching apps, and then
 * dismisses the progress dialog. Every other kind passes its arguments to the static
 * GaugeManager.c.
 */
package app.ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zenrarix.Intro.view.ShareAibiActivity;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.aigenerate.activity.MainActivityOp3;
import com.appsflyer.adrevenue.R;
import com.branovex.belbenor.App;
import com.google.android.gms.ads.AdError;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.io.File;
import java.util.ArrayList;

import callbacks.AdActionCallback;

/** Runs one of several deferred actions with two arguments, selected by kind. */
public final class ShowDispatchRunnable implements Runnable {

    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public ShowDispatchRunnable(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdManager adManager = (AdManager) target;
                AppCompatActivity activity = (AppCompatActivity) arg1;
                AdActionCallback callback = (AdActionCallback) arg2;
                // Showing a full-screen ad is attempted only in the RESUMED state. An activity
                // that is merely started or paused takes the failure branch below.
                if (activity.getLifecycle()
                            .getCurrentState()
                            .isAtLeast(Lifecycle.State.RESUMED)) {
                    // With callNextBeforeShow set, the next action runs before the ad appears. The
                    // loading dialog is then dismissed 1.5 seconds later by a TaskDispatchRunnable
                    // of kind 0, posted on a Handler bound to the current thread's looper.
                    if (adManager.callNextBeforeShow && callback != null) {
                        callback.onNextAction();
                        new Handler().postDelayed(new TaskDispatchRunnable(adManager, activity, 0), (long) 1500);
                    }
                    if (adManager.splashInterstitialAd != null) {
                        Log.i("AperoAdmob", "start show InterstitialAd " + activity.getLifecycle()
                                                                                    .getCurrentState()
                                                                                    .name() + "/" + ProcessLifecycleOwner.get()
                                                                                                                         .getLifecycle()
                                                                                                                         .getCurrentState()
                                                                                                                         .name());
                        // isShowingSplash is cleared right after show() is called, not when the ad
                        // closes.
                        adManager.splashInterstitialAd.show(activity);
                        adManager.isShowingSplash = false;
                    }
                    else if (callback != null) {
                        if (adManager.loadingDialog != null) {
                            adManager.loadingDialog.dismiss();
                        }
                        if (!adManager.callNextBeforeShow) {
                            callback.onNextAction();
                        }
                        adManager.isShowingSplash = false;
                    }
                }
                else {
                    // The dialog is closed only if it is still showing and the activity is not
                    // destroyed, since a backgrounded activity may already be tearing down.
                    if (adManager.loadingDialog != null && adManager.loadingDialog.isShowing() && !activity.isDestroyed()) {
                        adManager.loadingDialog.dismiss();
                    }
                    adManager.isShowingSplash = false;
                    Log.e("AperoAdmob", "onShowSplash:   show fail in background after show loading ad");
                    // The failure reaches the callback as an AdError with code 0. A null callback
                    // simply gets no notice.
                    AdError adError = new AdError(0, " show fail in background after show loading ad", "AperoAd");
                    if (callback != null) {
                        callback.onAdFailedToShow(adError);
                    }
                }
                return;
            case 1:
                ShareAibiActivity shareAibiActivity = (ShareAibiActivity) target;
                String packageName = (String) arg1;
                Dialog dialog = (ProgressDialog) arg2;
                checks.NullChecks.checkNotNullParameter(shareAibiActivity, "this$0");
                checks.NullChecks.checkNotNullParameter(packageName, "$packageName");

                try {
                    App app = App.Companion.getInstance();
                    Context context = app.getApplicationContext();
                    File file = new File(shareAibiActivity.getVideoSavePath());
                    // The file is handed to other apps as a FileProvider content URI instead of a
                    // file path. If the path is outside the provider's configured roots,
                    // getUriForFile throws and the catch below skips the share.
                    Uri fileUri = FileProvider.getUriForFile(context, "com.aiphotoeditor.photoenhance" + ".restorephoto" + ".fileprovider", file);

                    Intent videoShareIntent = new Intent(Intent.ACTION_SEND);
                    // The value "more" leaves the intent open, so the chooser lists all matching
                    // apps. Any other value restricts the intent to that package.
                    if (!checks.NullChecks.areEqual(packageName, "more")) {
                        videoShareIntent.setPackage(packageName);
                    }
                    videoShareIntent.setType("video/mp4");
                    videoShareIntent.putExtra(Intent.EXTRA_SUBJECT, shareAibiActivity.getResources().getString(R.string.app_name));
                    videoShareIntent.putExtra(Intent.EXTRA_TEXT, shareAibiActivity.getResources().getString(com.devcraft.aiphotoeditor.R.string.sharetext) + " " + shareAibiActivity.getResources().getString(R.string.app_name) + ". " + shareAibiActivity.getResources().getString(com.devcraft.aiphotoeditor.R.string.sharetext1) + "https://play.google" + ".com" + "/store/apps/details?id" + "=" + shareAibiActivity.getPackageName());
                    videoShareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    // Holds the components passed to the chooser as EXTRA_EXCLUDE_COMPONENTS.
                    ArrayList<ComponentName> list = new ArrayList<>();
                    // One of the app's own main activities is excluded from the chooser. Which one
                    // depends on the main-screen variant the splash screen set ("new": MainActivityOp3).
                    list.add(checks.NullChecks.areEqual(logging.AppLog.variant, "new")
                            ? new ComponentName(shareAibiActivity.getApplicationContext(), MainActivityOp3.class)
                            : new ComponentName(shareAibiActivity.getApplicationContext(), MainActivityV2.class));
                    shareAibiActivity.appOpenPending = true;
                    // EXTRA_EXCLUDE_COMPONENTS takes a Parcelable array, so the list is converted
                    // to a ComponentName array before it is attached.
                    shareAibiActivity.startActivity(Intent.createChooser(videoShareIntent, null).putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, (Parcelable[]) list.toArray(new ComponentName[0])));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // The progress dialog is dismissed whether or not the share succeeded, because
                // exceptions from the try block are caught and only printed.
                dialog.dismiss();
                return;
            default:
                GaugeManager gaugeManager = (GaugeManager) target;
                String sessionId = (String) arg1;
                m9.d appState = (m9.d) arg2;
                // The manager itself is passed as the first argument to this static helper,
                // together with the session id and state.
                GaugeManager.c(gaugeManager, sessionId, appState);
        }
    }
}
