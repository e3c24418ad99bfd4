// Stand-in for RxJava's Function as the app's code names it (pf.c_2): the app's
// ThrowingFunction and RxJava 3's Function (apply(value) gives a result) under its short name.
package pf;

import app.function.ThrowingFunction;

public interface c_2<T, R> extends ThrowingFunction<T, R>, io.reactivex.rxjava3.functions.Function<T, R> {
}
