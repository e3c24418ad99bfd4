// Stand-in for RxJava's ObservableAnySingle under the name the app imports (singles.AnySingle): true
// once the source gives any value, false if it ends with none (RxJava 3's any).
package singles;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class AnySingle<T> implements SingleSource<Boolean> {
    private final Single<Boolean> single;

    public AnySingle(ObservableSource<T> source) {
        this.single = Observable.wrap(source).any(value -> true);
    }

    @Override
    public void subscribe(SingleObserver<? super Boolean> observer) {
        single.subscribe(observer);
    }
}
