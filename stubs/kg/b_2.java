// Stand-in for RxJava's Consumer as the app's code names it (kg.b_2): the app's
// ThrowingConsumer (accept(value), which may throw) (it is also RxJava 3's own, so RxJava 3 takes it).
package kg;

import app.function.ThrowingConsumer;

public interface b_2<T> extends ThrowingConsumer<T>, io.reactivex.rxjava3.functions.Consumer<T> {
}
