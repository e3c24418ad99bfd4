// Stand-in for RxJava's ObservableFilter under the name the app imports (streams.MatchingStream): the
// values that pass the predicate (RxJava 3's filter).
package streams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Predicate;

public final class MatchingStream<T> implements ObservableSource<T> {
    private final Observable<T> observable;

    public MatchingStream(ObservableSource<T> source, Predicate<? super T> predicate) {
        this.observable = Observable.wrap(source).filter(predicate);
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
