// Stand-in for RxJava's Functions under the name the app imports (handlers.DefaultHandlers): onError
// is the error consumer used where a subscriber gives none, the same as mg.a_2.d.
package handlers;

import app.function.ThrowingConsumer;

public final class DefaultHandlers {
    public static final ThrowingConsumer<Throwable> onError = mg.a_2.d;

    private DefaultHandlers() {
    }
}
