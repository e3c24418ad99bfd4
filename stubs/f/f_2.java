// Stand-in for an ad-control SDK internal (its rewarded-ad holder, as the app's code names
// it): f.f_2, one per process (d()); p is the rewarded ad it holds (none here, so null).
package f;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();

    public Object p;

    private f_2() {
    }

    public static f_2 d() {
        return INSTANCE;
    }
}
