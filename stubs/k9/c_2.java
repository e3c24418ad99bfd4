// Stand-in for a Firebase Performance internal (its rate limiter) named k9.c_2: one limiter for
// traces (d) and one for network requests (e); each runs at the foreground or the background rate.
package k9;

public final class c_2 {

    public final a_2 d = new a_2();
    public final a_2 e = new a_2();

    public static final class a_2 {
        /** True while the foreground rate applies. */
        boolean foreground;

        a_2() {
        }

        /** Switches to the foreground rate (true) or the background rate (false). */
        public synchronized void a(boolean foreground) {
            this.foreground = foreground;
        }
    }
}
