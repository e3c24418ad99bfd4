/*
 * Wraps the close as a Kotlin Function0, so Kotlin code can pass it where a no-argument lambda
 * returning Unit is expected.
 */
package app.listeners;

import com.zenrarix.Intro.view.ShareAibiActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Closes the share screen's remove-watermark dialog, if it is showing. */
public final class ShareDialogDismisser implements Function0<Unit> {
    public final ShareAibiActivity activity;

    public ShareDialogDismisser(ShareAibiActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // Both checks make an early or repeated call do nothing.
        if (activity.watermarkDialog != null && activity.watermarkDialog.isShowing()) {
            activity.watermarkDialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
