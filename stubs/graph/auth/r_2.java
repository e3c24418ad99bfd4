// Stand-in for a Facebook SDK internal (the FacebookSdk settings accessor) named graph.auth.r_2:
// auto-logging switch and app id, read from the SDK state kept by ExecutorHolder.
package graph.auth;

public final class r_2 {

    public static final r_2 a_5 = new r_2();

    /** Set by a feature callback once its feature is enabled; never cleared. */
    public static volatile boolean o;

    private r_2() {
    }

    /** Whether the SDK is initialized with automatic app-event logging on. */
    public static boolean c() {
        return ExecutorHolder.isReady();
    }

    /** The Facebook app id, or null when the manifest declares none. */
    public static String b() {
        return ExecutorHolder.appId();
    }
}
