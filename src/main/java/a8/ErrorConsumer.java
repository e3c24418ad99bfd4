// One of the app's merged error handlers (a8.ErrorConsumer):
// kind 2 (the one the app uses) takes a failed face scan of the home screen: the screen stops
// processing, hides its loading view and logs the error.
package a8;

import android.util.Log;
import app.function.ThrowingConsumer;
import app.handler.HomeLandingFragment;

public final class ErrorConsumer implements ThrowingConsumer<Throwable> {
    private final HomeLandingFragment fragment;
    private final int kind;

    public ErrorConsumer(HomeLandingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        fragment.isProcessing = false;
        fragment.hideLoading();
        Log.w("HomeLandingFragment", "face scan failed: " + error.getMessage());
    }
}
