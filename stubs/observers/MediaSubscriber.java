// Stand-in for RxJava's Observer under the name the app imports (observers.MediaSubscriber): told of
// the subscription, each value, an error and completion.
package observers;

import disposables.Subscription;

public interface MediaSubscriber<T> {
    void onSubscribe(Subscription subscription);

    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
