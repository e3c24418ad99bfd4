// Stand-in for gRPC's ClientCalls (io.grpc.stub), as the app names it: starts a unary call whose
// answer completes a future, and the executor a blocking caller drains on its own thread until the
// answer is there.
package stubs;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Logger;

import futures.ResultFuture;
import rpc.RpcCall;
import rpc.RpcOptions;

public final class CallHelpers {

    public static final Logger logger = Logger.getLogger(CallHelpers.class.getName());

    /** The call option that says how a call is waited for. */
    public static final RpcOptions.Key<CallType> CALL_TYPE = new RpcOptions.Key<>("internal-stub-type", null);

    private CallHelpers() {
    }

    /** Starts the call with its one request; the future completes with the response. */
    public static ResultFuture startCall(RpcCall call, Object request) {
        ResultFuture future = new ResultFuture();
        try {
            call.start(request, future::set);
        } catch (RuntimeException | Error e) {
            throw cancelAndThrow(call, e);
        }
        return future;
    }

    /** The future's value; its failure is rethrown unchecked. */
    public static Object getResult(ResultFuture future) {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Thread interrupted", e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    /** Cancels the call and rethrows t (never returns normally). */
    public static RuntimeException cancelAndThrow(RpcCall call, Throwable t) {
        try {
            call.cancel(null, t);
        } catch (RuntimeException | Error e) {
            logger.log(java.util.logging.Level.SEVERE, "RuntimeException encountered while closing call", e);
        }
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new AssertionError(t);
    }

    public enum CallType {
        BLOCKING
    }

    /**
     * Runs the tasks given to it on the thread that calls waitAndDrain; after shutdown, tasks run
     * at once on the thread that gives them.
     */
    public static final class WaitingExecutor extends ConcurrentLinkedQueue<Runnable> implements Executor {
        private volatile Thread waiter;
        private volatile boolean shutdown;

        public WaitingExecutor() {
        }

        /** Waits until there is at least one task, then runs all there are. */
        public void waitAndDrain() throws InterruptedException {
            Runnable runnable = poll();
            if (runnable == null) {
                waiter = Thread.currentThread();
                try {
                    while ((runnable = poll()) == null) {
                        LockSupport.park(this);
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }
                    }
                } finally {
                    waiter = null;
                }
            }
            do {
                runQuietly(runnable);
            } while ((runnable = poll()) != null);
        }

        /** Runs what is left; later tasks run at once. */
        public void shutdown() {
            shutdown = true;
            Runnable runnable;
            while ((runnable = poll()) != null) {
                runQuietly(runnable);
            }
        }

        @Override
        public void execute(Runnable runnable) {
            if (shutdown) {
                runQuietly(runnable);
                return;
            }
            add(runnable);
            Thread thread = waiter;
            if (thread != null) {
                LockSupport.unpark(thread);
            }
        }

        private static void runQuietly(Runnable runnable) {
            try {
                runnable.run();
            } catch (Throwable t) {
                logger.log(java.util.logging.Level.WARNING, "Runnable threw exception", t);
            }
        }
    }
}
