// Stand-in for RxJava's MaybePeek under the name the app imports (operators.PeekOperator): the source,
// with onSuccess told of its value and onError of its error before they go on (RxJava 3's
// doOnSuccess and doOnError).
package operators;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Consumer;

public final class PeekOperator<T> extends kf.i_2<T> {
    public PeekOperator(MaybeSource<T> source, Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        super(maybe(source).doOnSuccess(onSuccess).doOnError(onError));
    }
}
