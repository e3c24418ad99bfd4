/*
 * Handles the close button on the upload dialog. It dismisses the dialog, sets the app-open
 * manager's r flag, clears the reward, logs an analytics event and resets the image path to an
 * empty string with -1. It then interrupts the upload thread if one exists.
 */
package app.callbacks;

import android.view.View;

import app.ads.AdsState;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public final class UploadDialogCloseListener implements View.OnClickListener {
    public final MainAibiActivity activity;

    public UploadDialogCloseListener(MainAibiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.uploadDialog.dismiss();
        AppOpenManager.e().r = true;
        AdsState.rewardEarned = false;
        FirebaseAnalytics firebaseAnalytics = com.facebook.appevents.i_2.b;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a("ENHANCE_CLOSE_UPLOADING_DIALOG", null);
        }
        Objects.requireNonNull(this.activity);
        // The empty path and -1 index clear whatever image had been chosen before the dialog
        // closed.
        this.activity.setImagePath("", -1);
        Thread thread = this.activity.uploadThread;
        // The thread is interrupted only if it exists, is not already interrupted and the activity
        // reports an upload in progress; otherwise the field is left as it is.
        if (thread != null && !thread.isInterrupted()) {
            MainAibiActivity mainAibiActivity = this.activity;
            if (mainAibiActivity.isUploading) {
                mainAibiActivity.uploadThread.interrupt();
                // The reference is dropped only after interrupt(), so a later close cannot
                // interrupt the same thread again.
                this.activity.uploadThread = null;
            }
        }
    }

}
