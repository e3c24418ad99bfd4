// Stand-in for RxJava's CompositeDisposable as the app's folded-in copy names it (ig.a_2): holds
// subscriptions and disposes them together; RxJava 3's CompositeDisposable does the work (one added
// after dispose() is disposed at once; clear() disposes those held and keeps taking new ones).
// disposed tells whether dispose() was called.
package ig;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public class a_2 implements DisposableManager, composite.DisposableManager, disposable.DisposableManager {
    private final CompositeDisposable all = new CompositeDisposable();
    public volatile boolean disposed;

    public final boolean b(Disposable d) {
        return all.add(d);
    }

    @Override
    public final boolean add(Disposable d) {
        return all.add(d);
    }

    @Override
    public final void dispose() {
        disposed = true;
        all.dispose();
    }

    public final void clear() {
        all.clear();
    }
}
