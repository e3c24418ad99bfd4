// Stand-in for a Facebook SDK internal (its CodelessManager, as the app's code names it):
// i3.b_2; f tells whether codeless event setup is on.
package i3;

import java.util.concurrent.atomic.AtomicBoolean;

public final class b_2 {
    public static final b_2 a = new b_2();
    public static final AtomicBoolean f = new AtomicBoolean(false);

    private b_2() {
    }
}
