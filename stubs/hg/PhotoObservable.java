// Stand-in for RxJava's ObservableSource under the name the app imports (hg.PhotoObservable):
// something an Observer can subscribe to; hg.e_2 (RxJava 3's Observable) is one.
package hg;

import io.reactivex.rxjava3.core.ObservableSource;

public interface PhotoObservable<T> extends ObservableSource<T> {
}
