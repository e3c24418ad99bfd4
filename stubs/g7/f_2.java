// Stand-in for a Firebase internal (its delegating scheduled executor, as the app's code
// names it): g7.f_2; c is the executor the work is handed to.
package g7;

import java.util.concurrent.Executor;

public final class f_2 {
    public final Executor c;

    public f_2(Executor c) {
        this.c = c;
    }
}
