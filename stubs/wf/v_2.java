// Stand-in for RxJava's MaybeZipArray as the app's code names it (wf.v_2): waits for a
// value from every source and gives the zipper's result for them (RxJava 3's zipArray); empty if any
// source is empty.
package wf;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

public final class v_2<T, R> extends kf.i_2<R> {
    @SuppressWarnings("unchecked")
    public v_2(MaybeSource<? extends T>[] sources, Function<? super Object[], ? extends R> zipper) {
        super(Maybe.zipArray(zipper, (MaybeSource<T>[]) sources));
    }
}
