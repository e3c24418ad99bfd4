// Stand-in for the Facebook SDK's AccessToken (as the app's code names it): f3.a_2. n is
// its companion: n.b() is the signed-in user's token; no one signs in to Facebook here, so it is null.
package f3;

public final class a_2 {
    public static final b_2 n = new b_2();

    private a_2() {
    }

    public static final class b_2 {
        b_2() {
        }

        public a_2 b() {
            return null;
        }
    }
}
