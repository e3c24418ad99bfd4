// Stand-in for RxJava's Observable under the name the app imports (reactive.PhotoObservable): a
// source an Observer subscribes to; hg.e_2 (RxJava 3's Observable) is one. observeOn(scheduler)
// runs the source on scheduler, as its one caller means it (see hg.e_2).
package reactive;

import hg.d;
import io.reactivex.rxjava3.core.ObservableSource;

public interface PhotoObservable<T> extends ObservableSource<T> {
    PhotoObservable<T> observeOn(d scheduler);
}
