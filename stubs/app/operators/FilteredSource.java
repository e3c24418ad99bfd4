// Stand-in for RxJava's MaybeFilter under the name the app imports (app.operators.FilteredSource): the
// source's value if it passes the predicate, else empty (RxJava 3's filter).
package app.operators;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Predicate;

public final class FilteredSource<T> extends kf.i_2<T> {
    public FilteredSource(MaybeSource<T> source, Predicate<? super T> predicate) {
        super(maybe(source).filter(predicate));
    }
}
