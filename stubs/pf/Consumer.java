// Stand-in for RxJava's Consumer under the name the app imports (pf.Consumer): the app's
// ThrowingConsumer (it is also RxJava 3's own, so RxJava 3 takes it).
package pf;

import app.function.ThrowingConsumer;

public interface Consumer<T> extends ThrowingConsumer<T>, io.reactivex.rxjava3.functions.Consumer<T> {
}
