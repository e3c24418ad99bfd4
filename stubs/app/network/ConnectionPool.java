// Stand-in for OkHttp's RealConnectionPool (as the app's code names it):
// app.network.ConnectionPool, the connections kept for reuse. An idle one is evicted once it has been
// idle keepAliveDurationNs or when more than maxIdleConnections are idle; cleanupQueue runs the
// cleanup task (OkHttp 4.12's TaskRunner does the scheduling) and cleanup() stops it.
package app.network;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

public final class ConnectionPool {
    public final int maxIdleConnections;
    public final long keepAliveDurationNs;
    public final ConcurrentLinkedQueue<Connection> connections = new ConcurrentLinkedQueue<>();
    public final Queue cleanupQueue = new Queue(TaskRunner.INSTANCE.newQueue());

    public ConnectionPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this.maxIdleConnections = maxIdleConnections;
        this.keepAliveDurationNs = timeUnit.toNanos(keepAliveDuration);
    }

    /**
     * Drops the cleared allocations of the connection (calls that were never closed) and gives how
     * many are left. A connection left with none counts as idle since keepAliveDurationNs ago, so it
     * is evicted at once.
     */
    public int pruneAndGetAllocationCount(Connection connection, long now) {
        Iterator<Reference<?>> it = connection.allocations.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                it.remove();
                if (connection.allocations.isEmpty()) {
                    connection.idleAtNanos = now - keepAliveDurationNs;
                    return 0;
                }
            }
        }
        return connection.allocations.size();
    }

    /** The queue the pool's cleanup task runs on. */
    public static final class Queue {
        private final TaskQueue queue;

        Queue(TaskQueue queue) {
            this.queue = queue;
        }

        /** Cancels the scheduled cleanup (the pool is empty). */
        public void cleanup() {
            queue.cancelAll();
        }
    }
}
