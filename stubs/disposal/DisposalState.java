// Stand-in for RxJava's DisposableHelper under the name the app imports (disposal.DisposalState):
// DISPOSED is the marker an emitter holds once it is done; disposing it does nothing.
package disposal;

import disposables.Subscription;

public enum DisposalState implements Subscription {
    DISPOSED;

    @Override
    public void dispose() {
    }
}
