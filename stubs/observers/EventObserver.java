// Stand-in for RxJava's LambdaObserver under the name the app uses (observers.EventObserver): the same as ng.b_2
// (values to onNext, an error to onError, disposable).
package observers;

import app.function.ThrowingConsumer;

public class EventObserver<T> extends ng.b_2<T> {
    public EventObserver(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError) {
        super(onNext, onError);
    }
}
