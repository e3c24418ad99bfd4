// Stand-in for RxJava's LambdaObserver under the name the app uses (rx.BusObserver): the same as ng.b_2
// (values to onNext, an error to onError, disposable).
package rx;

import app.function.ThrowingConsumer;

public class BusObserver<T> extends ng.b_2<T> {
    public BusObserver(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError) {
        super(onNext, onError);
    }
}
