// The background task of the app's ApiParamBuilder (tasks.InitTask), a value
// whose readers wait on a latch; running it releases the latch the owner holds (owner.version).
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import enhance.ApiParamBuilder;
import graph.auth.ThreadMode;

public final class InitTask implements Callable<Void> {
    private final ApiParamBuilder owner;
    private final ThreadMode mode;
    private final int kind;

    public InitTask(ApiParamBuilder owner, ThreadMode mode, int kind) {
        this.owner = owner;
        this.mode = mode;
        this.kind = kind;
    }

    /** Ends the init: readers waiting on the owner's latch go on. */
    @Override
    public Void call() {
        ((CountDownLatch) owner.getVersion()).countDown();
        return null;
    }
}
