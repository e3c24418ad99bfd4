// Stand-in for RxJava's LambdaObserver as the app's code names it (ng.b_2): an Observer
// that hands each value to onNext and an error to onError, and can be disposed (it is RxJava 3's
// LambdaObserver; completion does nothing more). An exception thrown by onNext disposes the
// subscription and goes to onError.
package ng;

import app.function.ThrowingConsumer;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;

public class b_2<T> implements Observer<T>, Disposable {
    private final LambdaObserver<T> observer;

    public b_2(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError) {
        this.observer = new LambdaObserver<T>(onNext::accept, onError::accept, Functions.EMPTY_ACTION,
                Functions.emptyConsumer());
    }

    @Override
    public final void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public final void onNext(T t) {
        observer.onNext(t);
    }

    @Override
    public final void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public final void onComplete() {
        observer.onComplete();
    }

    @Override
    public final void dispose() {
        observer.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return observer.isDisposed();
    }
}
