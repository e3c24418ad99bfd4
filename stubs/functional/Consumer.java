// Stand-in for RxJava's Function under the name the app imports (functional.Consumer): the app's ThrowingFunction and RxJava 3's own (apply).
package functional;

import app.function.ThrowingFunction;

public interface Consumer<T,R> extends ThrowingFunction<T,R>, io.reactivex.rxjava3.functions.Function<T,R> {
}
