// Stand-in for a Data Transport internal (its SynchronizationGuard) under the name the app imports
// (sync.Guard); ResultListener is the work run while the store is held (execute()).
package sync;

public interface Guard {
    interface ResultListener<T> {
        T execute();
    }
}
