// Stand-in for RxJava's MaybeFilter as the app's code names it (wf.e_2): the source's value
// if it passes the predicate, else empty (RxJava 3's filter).
package wf;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.MaybeSource;

public final class e_2<T> extends kf.i_2<T> {
    public e_2(MaybeSource<T> source, Predicate<? super T> predicate) {
        super(maybe(source).filter(predicate));
    }
}
