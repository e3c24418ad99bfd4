/*
 * Deferred action whose run casts the captured target to the type picked by kind and calls one
 * method on it. The cases show a new watermark-removal dialog on a share activity, move a splash
 * activity on, call a() on the target, update a sync controller with false, or run a host's
 * delayed action. The target's runtime type must match kind, or the cast throws
 * ClassCastException. Kinds 1 to 4 each have a case, and any other value falls to the
 * DelayedActionHost branch.
 */
package app.ads;

import com.zenrarix.Intro.view.ShareAibiActivity;
import com.branovex.belbenor.SplashActivity;

import app.dialog2.RemoveWatermarkDialog;
import checks.NullChecks;
import app.listeners.ShareCallback;
import app.listeners.ShareDialogDismisser;
import app.sync.SyncController;
import app.views.DelayedActionHost;

/**
 * Runnable whose action on {@code target} is selected by {@code kind}.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                {
                    ShareAibiActivity activity = (ShareAibiActivity) this.target;
                    NullChecks.checkParameterNotNull(activity, "this$0");
                    (activity.watermarkDialog = new RemoveWatermarkDialog(activity, new ShareDialogDismisser(activity), new ShareCallback(activity))).show();
                    return;
                }
            case 2:
                {
                    SplashActivity splashActivity = (SplashActivity) this.target;
                    NullChecks.checkParameterNotNull(splashActivity, "this$0");
                    splashActivity.openNextScreen();
                    return;
                }
            case 3:
                {
                    com.facebook.internal.m_2.a_2 callback = (com.facebook.internal.m_2.a_2) this.target;
                    callback.a();
                    return;
                }
            case 4:
                {
                    SyncController controller = (SyncController) this.target;
                    controller.update(false);
                    return;
                }
            default:
                {
                    DelayedActionHost host = (DelayedActionHost) this.target;
                    NullChecks.checkParameterNotNull(host, "this$0");
                    host.performDelayedAction();
                    return;
                }
        }
    }
}
