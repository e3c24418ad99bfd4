// Stand-in for a kotlinx.coroutines debug helper (a node's label, as the app's code names
// it): app.support.j_2 shows as the simple class name of the object it was made for.
package app.support;

public class j_2 {
    private final Object receiver;

    public j_2(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public String toString() {
        return receiver == null ? "null" : receiver.getClass().getSimpleName();
    }
}
