package app.results;

/** Computes a value for a pending task (SwitchRunnable completes the task with it). */
public interface AdResultProvider {
    Object compute() throws Exception;
}
