// Stand-in for RxJava's SingleJust under the name the app imports (singles.ConstantSingle): its one
// caller makes it for the answer "not seen", so it gives Boolean.FALSE.
package singles;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class ConstantSingle<T> implements SingleSource<T> {
    @SuppressWarnings("unchecked")
    private final Single<T> single = Single.just((T) Boolean.FALSE);

    @Override
    public void subscribe(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
