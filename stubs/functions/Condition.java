// Stand-in for RxJava's Predicate under the name the app imports (functions.Condition): the app's ThrowingPredicate and RxJava 3's own (test).
package functions;

import app.function.ThrowingPredicate;

public interface Condition<T> extends ThrowingPredicate<T>, io.reactivex.rxjava3.functions.Predicate<T> {
}
