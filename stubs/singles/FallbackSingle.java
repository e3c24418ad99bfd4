// Stand-in for RxJava's SingleResumeNext under the name the app imports (singles.FallbackSingle): on
// an error, goes on with the Single the function gives for it (RxJava 3's onErrorResumeNext).
package singles;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class FallbackSingle<T> implements SingleSource<T> {
    private final Single<T> single;

    public FallbackSingle(SingleSource<T> source, Function<? super Throwable, ? extends SingleSource<? extends T>> fallback) {
        this.single = Single.wrap(source).onErrorResumeNext(fallback);
    }

    @Override
    public void subscribe(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
