// Stand-in for a Data Transport internal (its SynchronizationGuard) under the name the app imports
// (guard.LockGuard); ResultListener is the work run while the store is held (execute()).
package guard;

public interface LockGuard {
    interface ResultListener<T> {
        T execute();
    }
}
