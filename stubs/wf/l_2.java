// Stand-in for RxJava's MaybeIsEmptySingle as the app's code names it (wf.l_2): true when
// the source ends with no value, false when it has one (RxJava 3's isEmpty).
package wf;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class l_2<T> implements SingleSource<Boolean> {
    private final Single<Boolean> single;

    public l_2(MaybeSource<T> source) {
        this.single = Maybe.wrap(source).isEmpty();
    }

    @Override
    public void subscribe(SingleObserver<? super Boolean> observer) {
        single.subscribe(observer);
    }
}
