// Stand-in for RxJava's MaybeMap under the name the app imports (maybes.MappedMaybe): the source's
// value passed through the function (RxJava 3's map).
package maybes;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

public final class MappedMaybe<T, R> extends kf.i_2<R> {
    public MappedMaybe(MaybeSource<T> source, Function<? super T, ? extends R> mapper) {
        super(maybe(source).map(mapper));
    }
}
