// Stand-in for RxJava's Schedulers under the name the app imports (ug.Schedulers): io is the io
// scheduler (RxJava 3's), the same as ug.a_2.b.
package ug;

import hg.d;

public final class Schedulers {
    public static final d io = a_2.b;

    private Schedulers() {
    }
}
