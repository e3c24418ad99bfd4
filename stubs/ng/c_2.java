// Stand-in for RxJava's LambdaObserver under the name the app uses (ng.c_2): the same as ng.b_2
// (values to onNext, an error to onError, disposable).
package ng;

import app.function.ThrowingConsumer;

public class c_2<T> extends ng.b_2<T> {
    public c_2(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError) {
        super(onNext, onError);
    }
}
