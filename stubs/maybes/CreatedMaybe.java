// Stand-in for RxJava's MaybeCreate under the name the app imports (maybes.CreatedMaybe): each
// subscriber gets an Emitter of its own, handed to the source function (its result is not used);
// the listeners the source attaches end it through the Emitter. RxJava 3's Maybe.create does the
// rest (an exception from the source reaches the subscriber as an error).
package maybes;

import disposables.Subscription;
import disposal.DisposalState;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import java.util.concurrent.atomic.AtomicReference;

public class CreatedMaybe<T> extends kf.i_2<T> {
    public CreatedMaybe(Function<? super Emitter<T>, ?> source) {
        super(Maybe.create(out -> source.apply(new Emitter<>(out))));
    }

    /**
     * Holds DisposalState.DISPOSED once a result went out; downstream is the subscriber.
     */
    public static final class Emitter<T> extends AtomicReference<Subscription> {
        public final MaybeObserver<? super T> downstream;
        private final MaybeEmitter<T> out;

        Emitter(MaybeEmitter<T> out) {
            this.out = out;
            this.downstream = new MaybeObserver<T>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(T value) {
                    out.onSuccess(value);
                }

                @Override
                public void onError(Throwable e) {
                    out.onError(e);
                }

                @Override
                public void onComplete() {
                    out.onComplete();
                }
            };
        }

        /** Ends the Maybe with the error, unless it already ended. */
        public void emitError(Throwable error) {
            if (getAndSet(DisposalState.DISPOSED) != DisposalState.DISPOSED) {
                out.onError(error);
            }
        }

        /** Ends the Maybe with no value, unless it already ended. */
        public void emitComplete() {
            if (getAndSet(DisposalState.DISPOSED) != DisposalState.DISPOSED) {
                out.onComplete();
            }
        }
    }
}
