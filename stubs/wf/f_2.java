// Stand-in for RxJava's SingleFilter as the app's code names it (wf.f_2): the Single's value
// if it passes the predicate, else empty (RxJava 3's Single.filter).
package wf;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

public final class f_2<T> extends kf.i_2<T> {
    public f_2(SingleSource<T> source, Predicate<? super T> predicate) {
        super(Single.wrap(source).filter(predicate));
    }
}
