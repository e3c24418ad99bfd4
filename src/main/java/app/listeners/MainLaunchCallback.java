/*
 * Kotlin function callback that an AibiActivity receives with a Boolean readiness flag. On true it
 * does one of two things: when the activity was opened from enhance, it starts MainActivityV2 as a
 * fresh task; otherwise it finishes the activity. On false it does nothing, and it returns null in
 * every case.
 */
package app.listeners;

import android.content.Intent;

import com.zenrarix.Intro.view.AibiActivity;
import com.zenrarix.Intro.view.main.MainActivityV2;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class MainLaunchCallback implements Function1 {
    public final AibiActivity activity;

    public MainLaunchCallback(AibiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object ready) {
        AibiActivity this$0 = this.activity;
        Objects.requireNonNull(this$0);
        // The argument must be a non-null Boolean; any other value fails at the cast or at
        // unboxing.
        if (((Boolean) ready).booleanValue()) {
            if (this$0.isFromEnhance) {
                Intent intent = new Intent(this$0, MainActivityV2.class);
                // Together they start MainActivityV2 in a fresh task and drop the current back
                // stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this$0.startActivity(intent);
            } else {
                this$0.finish();
            }
        }
        return null;
    }
}
