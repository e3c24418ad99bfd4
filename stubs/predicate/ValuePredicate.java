// Stand-in for RxJava's Predicate under the name the app imports (predicate.ValuePredicate): the app's ThrowingPredicate and RxJava 3's own (test).
package predicate;

import app.function.ThrowingPredicate;

public interface ValuePredicate<T> extends ThrowingPredicate<T>, io.reactivex.rxjava3.functions.Predicate<T> {
}
