/*
 * Releases the wake lock held by an IntroView when a dialog closes, logging OFF! at verbose level
 * first. The null check skips release when the view has no wake lock stored.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.PowerManager;
import android.util.Log;

import com.zenrarix.Intro.view.IntroView;

/** Releases the proximity wake lock when the dialog is dismissed. */
public final class ProximityDismissListener implements DialogInterface.OnDismissListener {
    public final IntroView activity;

    public ProximityDismissListener(IntroView activity) {
        this.activity = activity;
    }
    @Override
    public final void onDismiss(DialogInterface dialog) {
        IntroView introView = this.activity;
        Log.v("ProximityActivity", "OFF!");
        PowerManager.WakeLock wakeLock = introView.wakeLock;
        if (wakeLock != null) {
            wakeLock.release();
        }
    }
}
