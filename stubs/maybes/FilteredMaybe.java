// Stand-in for RxJava's SingleFilter under the name the app imports (maybes.FilteredMaybe): the
// Single's value if it passes the predicate, else empty (RxJava 3's Single.filter).
package maybes;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Predicate;

public final class FilteredMaybe<T> extends kf.i_2<T> {
    public FilteredMaybe(SingleSource<T> source, Predicate<? super T> predicate) {
        super(Single.wrap(source).filter(predicate));
    }
}
