// Stand-in for a Facebook SDK internal (a batch's progress owner, as the app's code names
// it): f3.h0_2; j is its constant the app reads (not otherwise used).
package f3;

public final class h0_2 {
    public static final int j = 0;

    private h0_2() {
    }
}
