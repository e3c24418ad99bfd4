// Tells the user, on the upload's screen, that the enhancement upload failed, with the error's
// message.
package runnables;

import android.widget.Toast;
import app.callbacks.EnhanceUploadThread;

public final class UploadErrorToast implements Runnable {
    private final EnhanceUploadThread thread;
    private final Exception error;

    public UploadErrorToast(EnhanceUploadThread thread, Exception error) {
        this.thread = thread;
        this.error = error;
    }

    @Override
    public void run() {
        Toast.makeText(thread.activity, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
