/*
 * Build it with the path, activity and both callbacks, then call start(): the decode runs on this
 * thread, and runOnUiThread brings the outcome back so the callbacks can touch views.
 */
package loader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.dialog2.LoadFailureCallback;
import app.dialog2.LoadSuccessCallback;

/** Decodes an image file on its own thread and reports the bitmap, or the failure, on the UI thread. */
public final class ImageLoadTask extends Thread {
    private final String path;
    private final Activity activity;
    private final LoadSuccessCallback onSuccess;
    private final LoadFailureCallback onFailure;

    public ImageLoadTask(String path, Activity activity, LoadSuccessCallback onSuccess, LoadFailureCallback onFailure) {
        this.path = path;
        this.activity = activity;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        // decodeFile gives null rather than throwing for a missing or unreadable file, and that
        // null picks onFailed below.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        activity.runOnUiThread(() -> {
            if (bitmap != null) {
                onSuccess.onSuccess(bitmap);
            } else {
                onFailure.onFailed();
            }
        });
    }
}
