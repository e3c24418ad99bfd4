/*
 * Keeps the device awake while a dialog is visible by creating a wake lock from the power service
 * on show; WakeLockDismissListener releases it on dismiss.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.os.PowerManager;
import android.util.Log;

import com.zenrarix.Intro.view.main.MainAibiActivity;

import java.util.Objects;

public final class WakeLockShowListener implements DialogInterface.OnShowListener {
    public final MainAibiActivity activity;

    public WakeLockShowListener(MainAibiActivity mainAibiActivity) {
        this.activity = mainAibiActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        MainAibiActivity mainAibiActivity = this.activity;
        Objects.requireNonNull(mainAibiActivity);
        Log.v("ProximityActivity", "ON!");
        // Each show stores a new lock in the activity's field, and the dismiss listener releases
        // that same field.
        mainAibiActivity.wakeLock = ((PowerManager) mainAibiActivity.getSystemService("power")).newWakeLock(268435466, "TAG");
        // The 600000 ms timeout (10 minutes) releases the lock by itself even if the dismiss
        // callback never runs.
        mainAibiActivity.wakeLock.acquire(600000L);
    }

}
