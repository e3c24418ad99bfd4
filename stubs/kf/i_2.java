// Stand-in for RxJava's Maybe as the app's code names it (kf.i_2): zero or one value, or
// an error, handed on to an RxJava 3 Maybe. g = fromCallable (a null result ends empty), h = just,
// k = switchIfEmpty, c = defaultIfEmpty, i = onErrorResumeNext with a fallback source.
package kf;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import java.util.concurrent.Callable;
import reactive.Pending;

public class i_2<T> extends Pending<T> implements l_2<T> {
    protected i_2(Maybe<T> maybe) {
        super(maybe);
    }

    /** An i_2 over an RxJava 3 Maybe. */
    public static <T> i_2<T> from(Maybe<T> maybe) {
        return new i_2<>(maybe);
    }

    /** The source's value, as an RxJava 3 Maybe. */
    public static <T> Maybe<T> maybe(MaybeSource<T> source) {
        return Maybe.wrap(source);
    }

    public static <T> i_2<T> g(Callable<? extends T> callable) {
        return new i_2<>(Maybe.fromCallable(callable));
    }

    public static <T> i_2<T> h(T value) {
        return new i_2<>(Maybe.just(value));
    }

    public final i_2<T> k(MaybeSource<? extends T> other) {
        return new i_2<>(maybe.switchIfEmpty(other));
    }

    public final i_2<T> c(T defaultValue) {
        return new i_2<>(maybe.switchIfEmpty(Maybe.just(defaultValue)));
    }

    public final i_2<T> i(MaybeSource<? extends T> fallback) {
        return new i_2<>(maybe.onErrorResumeWith(fallback));
    }
}
