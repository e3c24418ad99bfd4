package app.observer;

/**
 * Observer of one result stream; onSubscribe hands over the BackKeyListener handle.
 */
public interface ResultObserver<T> {
    void onSubscribe(BackKeyListener disposable);
    void onNext(T result);
    void onError(Throwable error);
    void onComplete();
}
