// Stand-in for an R8 helper (an enum's switch index, as the app's code names it): h.f_2.b
// gives the constant's position in its enum.
package h;

public final class f_2 {
    private f_2() {
    }

    public static int b(Enum<?> value) {
        return value.ordinal();
    }
}
