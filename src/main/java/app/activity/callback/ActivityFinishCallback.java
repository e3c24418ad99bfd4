/*
 * Finishes the held ActivityResult screen when invoked with Boolean true and leaves it open for
 * false, always returning null because Function1 must return some Object.
 */
package app.activity.callback;

import android.app.Activity;

import com.zenrarix.aigenerate.activity.ActivityResult;

import kotlin.jvm.functions.Function1;

public final class ActivityFinishCallback implements Function1 {
    public final ActivityResult activity;

    public ActivityFinishCallback(ActivityResult activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Activity activity = this.activity;
        // The argument is cast and then unboxed, so an argument that is not a Boolean, or is null,
        // throws before finish() can be reached.
        boolean shouldFinish = ((Boolean) obj).booleanValue();
        if (activity == null) throw null;
        if (shouldFinish) {
            activity.finish();
        }
        return null;
    }

}
