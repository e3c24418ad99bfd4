// Stand-in for a Data Transport internal (its SynchronizationGuard, as the app's code names
// it): g5.b_2; a_2 is the work run while the store is held (execute()).
package g5;

public interface b_2 {
    interface a_2<T> {
        T execute();
    }
}
