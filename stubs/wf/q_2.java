// Stand-in for RxJava's MaybePeek as the app's code names it (wf.q_2): the source, with
// onSuccess told of its value and onError of its error before they go on (RxJava 3's doOnSuccess and
// doOnError).
package wf;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.MaybeSource;

public final class q_2<T> extends kf.i_2<T> {
    public q_2(MaybeSource<T> source, Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(maybe(source).doOnSuccess(onSuccess).doOnError(onError));
    }
}
