// Stand-in for RxJava's MaybeFlatten as the app's code names it (wf.h_2): the Maybe the
// function gives for the source's value (RxJava 3's flatMap).
package wf;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.MaybeSource;

public final class h_2<T, R> extends kf.i_2<R> {
    public h_2(MaybeSource<T> source, Function<? super T, ? extends MaybeSource<? extends R>> mapper) {
        super(maybe(source).flatMap(mapper));
    }
}
