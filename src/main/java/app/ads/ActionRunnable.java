/*
 * Bundles several unrelated deferred tasks behind one Runnable. The constructor stores up to three
 * untyped arguments and a selector, and run() casts them to the types its chosen branch expects.
 * Selector 0 shows an ad through a listener's manager. Selector 1 opens a share chooser for an
 * activity's saved image and then closes a progress dialog. Selectors 2 and 3 forward to player
 * callbacks, and values outside 0 to 4 build a metric record and hand it on. Each selector must be
 * paired with arguments of the matching types, or the casts throw ClassCastException when run()
 * executes.
 */
package app.ads;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.ShareAibiActivity;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.aigenerate.activity.MainActivityOp3;
import com.appsflyer.adrevenue.R;
import com.branovex.belbenor.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import callbacks.AdActionCallback;
import logging.AppLog;

public final class ActionRunnable implements Runnable {

    // Selects which of the bundled tasks this instance runs.
    public final int type;

    /**
     * Cast per branch in run(): for example the ad listener for selector 0 and the share activity
     * for selector 1.
     */
    public final Object first;

    /**
     * Second argument, whose type also depends on the selector: the context for 0 and the target
     * package name for 1.
     */
    public final Object second;

    /**
     * Third argument: the ad callback for 0 and the progress dialog that selector 1 dismisses.
     */
    public final Object third;

    /**
     * Stores the arguments without checking them, so a type mismatch only shows up as a cast
     * failure when run() executes.
     */
    public ActionRunnable(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Shows the loaded ad on the context in second and reports the outcome to the callback
            // in third.
            case 0:
                ((AdLoadListener) this.first).adManager.showAd((Context) this.second, (AdActionCallback) this.third);
                return;
            case 1:
                ShareAibiActivity shareAibiActivity = (ShareAibiActivity) this.first;
                String packageName = (String) this.second;
                Dialog dialog = (ProgressDialog) this.third;
                // These checks throw before any work starts if the activity or package name is
                // null; the dialog is not checked.
                checks.NullChecks.checkNotNullParameter(shareAibiActivity, "this$0");
                checks.NullChecks.checkNotNullParameter(packageName, "$packageName");
                try {
                    // getUriForFile throws IllegalArgumentException when the file lies outside the
                    // provider's configured paths; the catch below swallows that so the dialog
                    // still closes.
                    Uri uriForFile = FileProvider.getUriForFile(App.Companion.getInstance().getApplicationContext(), "com.aiphotoeditor.photoenhance.restorephoto.fileprovider", new File(shareAibiActivity.sharedFilePath));
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The value "more" leaves the intent without a package, so the chooser lists
                    // every app that accepts images; any other value limits the share to that one
                    // package.
                    if (!checks.NullChecks.areEqual(packageName, "more")) {
                        intent.setPackage(packageName);
                    }
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", shareAibiActivity.getResources().getString(R.string.app_name));
                    // The text is sharetext, a space, the app name, ". ", sharetext1, and then the
                    // store listing URL built from this activity's package name.
                    intent.putExtra("android.intent.extra.TEXT", shareAibiActivity.getResources().getString(com.devcraft.aiphotoeditor.R.string.sharetext) + " " + shareAibiActivity.getResources().getString(R.string.app_name) + ". " + shareAibiActivity.getResources().getString(com.devcraft.aiphotoeditor.R.string.sharetext1) + "https://play.google.com/store/apps/details?id=" + shareAibiActivity.getPackageName());
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    ArrayList arrayList = new ArrayList();
                    // Keep the app's own main screen out of the share chooser.
                    String variant = AppLog.variant;
                    if (checks.NullChecks.areEqual(variant, "new")) {
                        arrayList.add(new ComponentName(shareAibiActivity.getApplicationContext(), MainActivityOp3.class));
                    } else {
                        arrayList.add(new ComponentName(shareAibiActivity.getApplicationContext(), MainActivityV2.class));
                    }
                    // Both flags are set before the chooser starts, so they are already in place
                    // when the activity is left and later resumed.
                    AppOpenManager.getInstance().resumeAdEnabled = false;
                    shareAibiActivity.appOpenPending = true;
                    shareAibiActivity.startActivity(Intent.createChooser(intent, null).putExtra("android.intent.extra.EXCLUDE_COMPONENTS", (ComponentName[]) arrayList.toArray(new ComponentName[0])));
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Sits after the try/catch, so the dialog is dismissed whether the share launched
                // or threw.
                dialog.dismiss();
                return;
            case 2:
                com.applovin.exoplayer2.b.g_2.a_2.f((com.applovin.exoplayer2.b.g_2.a_2) this.first, (com.applovin.exoplayer2.v_2) this.second, (com.applovin.exoplayer2.c.h_2) this.third);
                return;
            case 3:
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) this.first, (com.applovin.exoplayer2.d.g_2) this.second, (Exception) this.third);
                return;
            case 4:
                m8.l_2.a_2 target = (m8.l_2.a_2) this.first;
                Objects.requireNonNull(target);
                throw null;
            // Adds the metric in second to a fresh builder, then passes the builder and the
            // details in third to the manager in first; requireNonNull fails fast if the manager
            // is null.
            default:
                k9.d transportManager = (k9.d) this.first;
                m9.h_2 metric = (m9.h_2) this.second;
                m9.d details = (m9.d) this.third;
                Objects.requireNonNull(transportManager);
                m9.i_2.a_2 builder = m9.i_2.R();
                builder.s();
                m9.i_2.O(builder.d_3, metric);
                transportManager.e(builder, details);
                return;
        }
    }
}
