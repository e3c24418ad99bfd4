// Stand-in for RxJava's MaybeFlatMapIterableObservable under the name the app imports
// (flattening.IterableFlow): each element of the Maybe's Iterable value, in order (RxJava 3's
// flattenAsObservable); nothing if the Maybe is empty.
package flattening;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public final class IterableFlow<T> implements ObservableSource<T> {
    private final Observable<T> observable;

    public IterableFlow(MaybeSource<? extends Iterable<? extends T>> source) {
        this.observable = Maybe.wrap(source).flattenAsObservable(items -> items);
    }

    @Override
    public void subscribe(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
