// Stand-in for RxJava's SingleResumeNext as the app's code names it (zf.e_2): on an error,
// goes on with the Single the function gives for it (RxJava 3's onErrorResumeNext).
package zf;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class e_2<T> implements SingleSource<T> {
    private final Single<T> single;

    public e_2(SingleSource<T> source, Function<? super Throwable, ? extends SingleSource<? extends T>> fallback) {
        this.single = Single.wrap(source).onErrorResumeNext(fallback);
    }

    @Override
    public void subscribe(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
