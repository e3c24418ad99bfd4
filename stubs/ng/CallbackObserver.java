// Stand-in for RxJava's LambdaObserver under the name the app uses (ng.CallbackObserver): the same as ng.b_2
// (values to onNext, an error to onError, disposable).
package ng;

import app.function.ThrowingConsumer;

public class CallbackObserver<T> extends ng.b_2<T> {
    public CallbackObserver(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError) {
        super(onNext, onError);
    }
}
