// Stand-in for RxJava's SingleDoOnSuccess under the name the app imports (singles.PeekingSingle): the
// source, with action told of its value before it goes on (RxJava 3's doOnSuccess).
package singles;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Consumer;

public final class PeekingSingle<T> implements SingleSource<T> {
    private final Single<T> single;

    public PeekingSingle(SingleSource<T> source, Consumer<? super T> action) {
        this.single = Single.wrap(source).doOnSuccess(action);
    }

    @Override
    public void subscribe(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
