// Stand-in for a Facebook SDK internal (its crash-shield instrumentation switch, as the app's
// code names it): u3.b_2; a tells whether it is on.
package u3;

public final class b_2 {
    public static volatile boolean a;

    private b_2() {
    }
}
