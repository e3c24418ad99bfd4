package app.observer;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer of one result stream; onSubscribe hands over the Disposable handle.
 */
public interface ResultObserver<T> {
    void onSubscribe(Disposable disposable);
    void onNext(T result);
    void onError(Throwable error);
    void onComplete();
}
