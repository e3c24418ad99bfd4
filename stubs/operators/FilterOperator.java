// Stand-in for RxJava's MaybeFilter under the name the app imports (operators.FilterOperator): the
// source's value if it passes the predicate, else empty (RxJava 3's filter).
package operators;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Predicate;

public final class FilterOperator<T> extends kf.i_2<T> {
    public FilterOperator(MaybeSource<T> source, Predicate<? super T> predicate) {
        super(maybe(source).filter(predicate));
    }
}
