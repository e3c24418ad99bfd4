// The app's shrunk switch class put under androidx.browser.trusted
// (androidx.browser.trusted.c_2): kind 1 (the one the app uses) tells the user, on the upload's
// screen, that the enhancement upload failed, with the error's message.
package androidx.browser.trusted;

import android.widget.Toast;
import app.callbacks.EnhanceUploadThread;

public final class c_2 implements Runnable {
    private final EnhanceUploadThread thread;
    private final Exception error;
    private final int kind;

    public c_2(EnhanceUploadThread thread, Exception error, int kind) {
        this.thread = thread;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        Toast.makeText(thread.activity, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
