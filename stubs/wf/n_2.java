// Stand-in for RxJava's MaybeMap as the app's code names it (wf.n_2): the source's value
// passed through the function (RxJava 3's map; a null result is an error).
package wf;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.MaybeSource;

public final class n_2<T, R> extends kf.i_2<R> {
    public n_2(MaybeSource<T> source, Function<? super T, ? extends R> mapper) {
        super(maybe(source).map(mapper));
    }
}
