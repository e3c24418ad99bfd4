// Stand-in for a switch class put under androidx.room (androidx.room.g_2): several small
// callbacks, one per constant. r is told whether Facebook's crash reporting is on, and when it is,
// installs the crash handler (w3.c_2) in front of the process's default one; u gives an impression
// list's impressions; v stands for the crash-shield sender (told only whether its feature is on); w
// passes an answer of "not rate limited" (false).
package androidx.room;

import com.facebook.internal.l_2;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import protos.ImpressionList;

public final class g_2 implements l_2.a_2, Function<Object, Object>, Predicate<Object> {
    public static final g_2 r = new g_2(0);
    public static final g_2 u = new g_2(1);
    public static final g_2 v = new g_2(2);
    public static final g_2 w = new g_2(3);

    private final int kind;

    private g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void e(boolean enabled) {
        if (kind != 0 || !enabled) {
            return;
        }
        synchronized (w3.c_2.b) {
            if (w3.c_2.d == null) {
                w3.c_2 handler = new w3.c_2(Thread.getDefaultUncaughtExceptionHandler());
                w3.c_2.d = handler;
                Thread.setDefaultUncaughtExceptionHandler(handler);
            }
        }
    }

    @Override
    public Object apply(Object list) {
        return ((ImpressionList) list).getImpressions();
    }

    @Override
    public boolean test(Object rateLimited) {
        return !((Boolean) rateLimited);
    }
}
