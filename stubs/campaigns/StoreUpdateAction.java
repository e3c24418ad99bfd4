// Stand-in for a Firebase In-App Messaging lambda (run once the impressions were written), as the
// app names it: kind 2 makes the written list the store's current one, then completes.
package campaigns;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import protos.ImpressionList;

public final class StoreUpdateAction implements CompletableSource {

    private final ImpressionStore store;
    private final ImpressionList written;

    public StoreUpdateAction(ImpressionStore store, ImpressionList written, int kind) {
        this.store = store;
        this.written = written;
    }

    @Override
    public void subscribe(CompletableObserver observer) {
        observer.onSubscribe(Disposable.empty());
        store.current = written;
        observer.onComplete();
    }
}
