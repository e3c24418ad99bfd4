// Stand-in for RxJava's CompositeDisposable under the name the app imports (ig.DisposableManager):
// ig.a_2 is one; add(d) keeps d to be disposed with the rest.
package ig;

import io.reactivex.rxjava3.disposables.Disposable;

public interface DisposableManager {
    boolean add(Disposable d);
}
