// Stand-in for RxJava's SingleDoOnError as the app's code names it (zf.c_2): the source,
// with onError told of its error before it goes on (RxJava 3's doOnError).
package zf;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class c_2<T> implements SingleSource<T> {
    private final Single<T> single;

    public c_2(SingleSource<T> source, Consumer<? super Throwable> onError) {
        this.single = Single.wrap(source).doOnError(onError);
    }

    @Override
    public void subscribe(SingleObserver<? super T> observer) {
        single.subscribe(observer);
    }
}
