// Stand-in for RxJava's Maybe under the name the app imports (reactive.Pending): the same as
// reactive.MaybeValue. switchIfEmpty uses other when this ends empty; onErrorResume goes on with the
// source the function gives for an error.
package reactive;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

public abstract class Pending<T> extends MaybeValue<T> {
    protected Pending(Maybe<T> maybe) {
        super(maybe);
    }

    public static <T> Pending<T> of(T value) {
        return kf.i_2.h(value);
    }

    public final Pending<T> switchIfEmpty(MaybeSource<? extends T> other) {
        return kf.i_2.from(maybe.switchIfEmpty(other));
    }

    public final Pending<T> onErrorResume(Function<? super Throwable, ? extends MaybeSource<? extends T>> fallback) {
        return kf.i_2.from(maybe.onErrorResumeNext(fallback));
    }
}
