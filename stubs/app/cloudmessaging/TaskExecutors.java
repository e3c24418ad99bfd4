// Stand-in for Firebase Cloud Messaging's task executors (com.google.android.gms.cloudmessaging), as
// the app names them: DEFAULT runs a continuation at once on the thread that completes the task.
package app.cloudmessaging;

import java.util.concurrent.Executor;

public final class TaskExecutors {

    public static final Executor DEFAULT = Runnable::run;

    private TaskExecutors() {
    }
}
