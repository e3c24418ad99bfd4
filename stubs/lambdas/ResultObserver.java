// Stand-in for RxJava's LambdaObserver under the name the app uses (lambdas.ResultObserver): the same as ng.b_2
// (values to onNext, an error to onError, disposable).
package lambdas;

import app.function.ThrowingConsumer;

public class ResultObserver<T> extends ng.b_2<T> {
    public ResultObserver(ThrowingConsumer<? super T> onNext, ThrowingConsumer<? super Throwable> onError) {
        super(onNext, onError);
    }
}
