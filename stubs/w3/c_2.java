// Stand-in for a Facebook SDK internal (its crash handler, as the app's code names it):
// w3.c_2, the process's default uncaught-exception handler once installed (d); it hands every
// uncaught exception on to the handler that was there before. b is its companion (a() would send
// saved crash reports, which go nowhere here); c its log tag.
package w3;

public final class c_2 implements Thread.UncaughtExceptionHandler {
    public static final a_2 b = new a_2();
    public static final String c = "c_2";
    public static volatile c_2 d;

    private final Thread.UncaughtExceptionHandler previous;

    public c_2(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }

    public static final class a_2 {
        a_2() {
        }

        public void a() {
        }
    }
}
