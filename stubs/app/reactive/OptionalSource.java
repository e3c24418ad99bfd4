// Stand-in for RxJava's Maybe.just under the name the app imports (app.reactive.OptionalSource):
// of(value) gives a Maybe of that value (an RxJava 3 Maybe does the work; see kf.i_2).
package app.reactive;

import io.reactivex.rxjava3.core.Maybe;

public final class OptionalSource<T> extends kf.i_2<T> {
    private OptionalSource(Maybe<T> maybe) {
        super(maybe);
    }

    public static <T> OptionalSource<T> of(T value) {
        return new OptionalSource<>(Maybe.just(value));
    }
}
