// Stand-in for RxJava's MaybeMap under the name the app imports (app.operators.MappedSource): the
// source's value passed through the function (RxJava 3's map).
package app.operators;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

public final class MappedSource<T, R> extends kf.i_2<R> {
    public MappedSource(MaybeSource<T> source, Function<? super T, ? extends R> mapper) {
        super(maybe(source).map(mapper));
    }
}
