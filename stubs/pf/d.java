// Stand-in for RxJava's Predicate as the app's code names it (pf.d): the app's
// ThrowingPredicate (test(value)) (it is also RxJava 3's own, so RxJava 3 takes it, and an androidx.room.i_2).
package pf;

import app.function.ThrowingPredicate;

public interface d<T> extends ThrowingPredicate<T>, io.reactivex.rxjava3.functions.Predicate<T>, androidx.room.i_2<T> {
}
