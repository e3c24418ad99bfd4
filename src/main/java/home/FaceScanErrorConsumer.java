// Takes a failed face scan of the home screen: the screen stops processing, hides its loading view
// and logs the error.
package home;

import android.util.Log;
import app.function.ThrowingConsumer;
import app.handler.HomeLandingFragment;

public final class FaceScanErrorConsumer implements ThrowingConsumer<Throwable> {
    private final HomeLandingFragment fragment;

    public FaceScanErrorConsumer(HomeLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable error) {
        fragment.isProcessing = false;
        fragment.hideLoading();
        Log.w("HomeLandingFragment", "face scan failed: " + error.getMessage());
    }
}
