// Stand-in for RxJava's Functions as the app's code names it (mg.a_2): d is the error
// consumer used where a subscriber gives none; it hands the error to RxJava 3's own
// (Functions.ERROR_CONSUMER, which reports it through RxJavaPlugins.onError).
package mg;

import app.function.ThrowingConsumer;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class a_2 {
    public static final ThrowingConsumer<Throwable> d = error -> Functions.ERROR_CONSUMER.accept(error);

    private a_2() {
    }
}
