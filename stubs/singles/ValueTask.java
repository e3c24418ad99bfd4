// Stand-in for RxJava's Observable.just under the name the app imports (singles.ValueTask): one
// value, then completion; observeOn and subscribeOn are RxJava 3's, which do the work.
package singles;

import hg.d;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import observers.MediaSubscriber;

public final class ValueTask<T> {
    private final Observable<T> source;

    private ValueTask(Observable<T> source) {
        this.source = source;
    }

    public static <T> ValueTask<T> of(T value) {
        return new ValueTask<>(Observable.just(value));
    }

    /** The subscriber is told of everything on scheduler. */
    public ValueTask<T> observeOn(d scheduler) {
        return new ValueTask<>(source.observeOn(scheduler.scheduler));
    }

    /** The value is produced on scheduler. */
    public ValueTask<T> subscribeOn(d scheduler) {
        return new ValueTask<>(source.subscribeOn(scheduler.scheduler));
    }

    public void subscribe(MediaSubscriber<? super T> subscriber) {
        source.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                subscriber.onSubscribe(d::dispose);
            }

            @Override
            public void onNext(T value) {
                subscriber.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                subscriber.onError(error);
            }

            @Override
            public void onComplete() {
                subscriber.onComplete();
            }
        });
    }
}
