// Stand-in for RxJava's ObservableMap under the name the app imports (streams.MappedStream): each
// value passed through the function (RxJava 3's map).
package streams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Function;

public final class MappedStream<T, R> implements ObservableSource<R> {
    private final Observable<R> observable;

    public MappedStream(ObservableSource<T> source, Function<? super T, ? extends R> mapper) {
        this.observable = Observable.wrap(source).map(mapper);
    }

    @Override
    public void subscribe(Observer<? super R> observer) {
        observable.subscribe(observer);
    }
}
