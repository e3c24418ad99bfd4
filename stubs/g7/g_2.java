// Stand-in for a Firebase internal (its delegating scheduled future, as the app's code
// names it): g7.g_2; b_2 is the completer a scheduled task reports to (a task runner listener, told
// of a failure by onError).
package g7;

public final class g_2 {
    private g_2() {
    }

    public interface b_2 extends app.tasks.TaskRunner.Listener {
    }
}
