// Stand-in for RxJava's ObservableObserveOn under the name the app imports
// (observables.ObserveOnObservable): the same as pg.b_2 (results handed to the observer on the
// given scheduler).
package observables;

import hg.d;
import io.reactivex.rxjava3.core.ObservableSource;

public class ObserveOnObservable<T> extends pg.b_2<T> {
    public ObserveOnObservable(ObservableSource<T> source, d scheduler) {
        super(source, scheduler);
    }
}
