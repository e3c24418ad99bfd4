// Stand-in for an ML Kit internal (the app's name for the face detection component) named
// la.c_2: a holds one detection task per set of options, made on first use; b is the executor
// detection runs on (background threads).
package la;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class c_2 {

    /** The detection task for each set of options. */
    public final Tasks a = new Tasks();

    /** Runs detection off the caller's thread. */
    public final Executor b = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "mlkit-face");
        thread.setDaemon(true);
        return thread;
    });

    public static final class Tasks {
        private final Map<ja.d, g_2> tasks = new HashMap<>();

        Tasks() {
        }

        /** The task for these options, made the first time they are asked for. */
        public synchronized g_2 get(ja.d options) {
            g_2 task = tasks.get(options);
            if (task == null) {
                task = new g_2(options);
                tasks.put(options, task);
            }
            return task;
        }
    }
}
