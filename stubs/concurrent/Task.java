// Stand-in for OkHttp's TaskRunner Task under the name the app imports (concurrent.Task): a named
// piece of repeating work; cleanup() runs it once and gives the nanoseconds until it should run
// again, or -1 not to. OkHttp 4.12's Task does the rest.
package concurrent;

public abstract class Task extends okhttp3.internal.concurrent.Task {
    public Task(String name, boolean cancelable) {
        super(name, cancelable);
    }

    public abstract long cleanup();

    @Override
    public long runOnce() {
        return cleanup();
    }
}
