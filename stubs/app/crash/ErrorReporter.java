// Stand-in for a Facebook SDK internal (its CrashShieldHandler) under the name the app imports
// (app.crash.ErrorReporter): the same shield as x3.a_2, which does the work.
package app.crash;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** Whether the guarded object has crashed, so its code is skipped. */
    public static boolean isCrashing(Object guarded) {
        return x3.a_2.b(guarded);
    }

    /** Handles an error thrown by the guarded object's code. */
    public static void handleThrowable(Throwable error, Object guarded) {
        x3.a_2.a(error, guarded);
    }
}
