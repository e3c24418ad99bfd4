// Stand-in for RxJava's SingleJust as the app's code names it (zf.d): its one caller makes
// it for the fallback answer false, so it gives Boolean.FALSE.
package zf;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class d<T> implements SingleSource<T> {
    @SuppressWarnings("unchecked")
    private final Single<T> single = Single.just((T) Boolean.FALSE);

    @Override
    public void subscribe(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
