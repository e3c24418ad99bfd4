// Stand-in for a Facebook SDK internal (FacebookSdk, as the app's code names it): f3.r_2.
// b() is the Facebook app id (graph.auth.r_2, the same settings, gives it); m is set once a feature
// callback turns its feature on.
package f3;

public final class r_2 {
    public static final r_2 a_5 = new r_2();

    public static volatile boolean m;

    private r_2() {
    }

    public static String b() {
        return graph.auth.r_2.b();
    }
}
