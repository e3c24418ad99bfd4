// Stand-in for RxJava's Maybe under the name the app imports (reactive.MaybeValue): zero or one
// value, or an error; it hands on to an RxJava 3 Maybe, which does the work. of(value) gives a
// Maybe of that value.
package reactive;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

public abstract class MaybeValue<T> implements MaybeSource<T> {
    protected final Maybe<T> maybe;

    protected MaybeValue(Maybe<T> maybe) {
        this.maybe = maybe;
    }

    public static <T> MaybeValue<T> of(T value) {
        return kf.i_2.h(value);
    }

    @Override
    public final void subscribe(MaybeObserver<? super T> observer) {
        maybe.subscribe(observer);
    }
}
