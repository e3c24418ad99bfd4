// Stand-in for Firebase In-App Messaging's RateLimit proto (as the app's code names it):
// m8.w0_2, the counters by limiter key. M() is the empty one, O(limits) a builder from one, L(limits)
// its counters map (written through while building).
package m8;

public final class w0_2 extends ma.w_2 {
    private static final w0_2 DEFAULT = new w0_2(new ma.k0_2<>());

    private final ma.k0_2<String, v0_2> limits;

    private w0_2(ma.k0_2<String, v0_2> limits) {
        this.limits = limits;
    }

    public static w0_2 M() {
        return DEFAULT;
    }

    public static ma.w_2.a_2 O(w0_2 limits) {
        return new ma.w_2.a_2(limits);
    }

    public static ma.k0_2<String, v0_2> L(w0_2 limits) {
        return limits.limits;
    }

    @Override
    protected ma.w_2 copy() {
        return new w0_2(new ma.k0_2<>(limits));
    }

    @Override
    public String toString() {
        return "RateLimit{limits=" + limits + "}";
    }
}
