// Stand-in for RxJava's ObservableCreate under the name the app imports (observables.PhotoObservable):
// the same as operators.ObservableCreate.
package observables;

import operators.ObservableCreate;
import reactive.PhotoLoader;

public class PhotoObservable<T> extends ObservableCreate<T> {
    public PhotoObservable(PhotoLoader<T> source) {
        super(source);
    }
}
