// Stand-in for RxJava's CompositeDisposable under the name the app imports
// (composite.DisposableManager): ig.a_2 is one; add(d) keeps d, dispose() disposes all it holds.
package composite;

import io.reactivex.rxjava3.disposables.Disposable;

public interface DisposableManager {
    boolean add(Disposable d);

    void dispose();
}
