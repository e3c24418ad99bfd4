// Stand-in for a kotlinx.coroutines internal (its debug strings, as the app's code names
// it): rh.t_2.c(object) is the object's identity hash code in hex, as toString() shows it.
package rh;

public final class t_2 {
    private t_2() {
    }

    public static String c(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
