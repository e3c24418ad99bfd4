/*
 * Releases the activity's wake lock when the dialog is dismissed; WakeLockShowListener creates and
 * acquires that lock when the dialog is shown.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.util.Log;

import com.zenrarix.Intro.view.main.MainAibiActivity;

import java.util.Objects;

public final class WakeLockDismissListener implements DialogInterface.OnDismissListener {
    public final MainAibiActivity activity;

    public WakeLockDismissListener(MainAibiActivity mainAibiActivity) {
        this.activity = mainAibiActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainAibiActivity mainAibiActivity = this.activity;
        Objects.requireNonNull(mainAibiActivity);
        Log.v("ProximityActivity", "OFF!");
        // Depends on the show listener having set wakeLock first; if the field is still null, this
        // throws NullPointerException.
        mainAibiActivity.wakeLock.release();
    }

}
