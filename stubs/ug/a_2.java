// Stand-in for RxJava's Schedulers as the app's folded-in copy names it (ug.a_2): b is the io
// scheduler (RxJava 3's).
package ug;

import hg.d;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class a_2 {
    public static final d b = new d(Schedulers.io());

    private a_2() {
    }
}
