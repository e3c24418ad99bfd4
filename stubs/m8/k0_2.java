// Stand-in for Firebase In-App Messaging's InAppMessageStreamManager (as the app's code
// names it): m8.k0_2, what a campaign fetch is built from. c is the campaign cache, f the schedulers
// (f.a the one fetches are handed on to), g the impressions store, h the rate limiter, i the
// app-foreground rate limit, k the test-device helper, m the installation ids, o the executor the
// installation tasks report on.
package m8;

import java.util.concurrent.Executor;

public final class k0_2 {
    public final h_2 c;
    public final Schedulers f;
    public final c0_2 g;
    public final z0_2 h;
    public final q8.n_2 i;
    public final e1_2 k;
    public final s8.h_2 m;
    public final Executor o;

    public k0_2(h_2 c, Schedulers f, c0_2 g, z0_2 h, q8.n_2 i, e1_2 k, s8.h_2 m, Executor o) {
        this.c = c;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.k = k;
        this.m = m;
        this.o = o;
    }

    /** The schedulers of a fetch: a is the one its work runs on. */
    public static final class Schedulers {
        public final kf.r_2 a;

        public Schedulers(kf.r_2 a) {
            this.a = a;
        }
    }
}
