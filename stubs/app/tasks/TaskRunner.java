// Stand-in for a Firebase concurrency helper (the listener told when a task run on its executors
// throws), as the app names it: DefaultListener logs the exception.
package app.tasks;

import android.util.Log;

public final class TaskRunner {

    private TaskRunner() {
    }

    /** Told of a task's exception. */
    public interface Listener {
        void onError(Exception e);
    }

    public static class DefaultListener implements Listener {
        public DefaultListener() {
        }

        @Override
        public void onError(Exception e) {
            Log.e("TaskRunner", "Task failed", e);
        }
    }
}
