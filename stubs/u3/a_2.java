// Stand-in for a Facebook SDK internal (the callback of a crash-shield report upload, as the app's
// code names it): u3.a_2 holds the report it was sent for.
package u3;

public final class a_2 implements f3.u_2.b_2 {
    public final c_2 data;

    public a_2(c_2 data) {
        this.data = data;
    }
}
