// Stand-in for RxJava's MaybeMap under the name the app imports (operators.FlatMapOperator): the
// value the function gives for the source's value (RxJava 3's map; its one caller's function gives
// the fetched response itself).
package operators;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

public final class FlatMapOperator<T, R> extends kf.i_2<R> {
    public FlatMapOperator(MaybeSource<T> source, Function<? super T, ? extends R> mapper) {
        super(maybe(source).map(mapper));
    }
}
