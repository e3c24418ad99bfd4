// Stand-in for RxJava's Scheduler as the app's folded-in copy names it (hg.d): a handle on one of
// RxJava 3's schedulers, which does the work.
package hg;

import io.reactivex.rxjava3.core.Scheduler;

public class d {
    public final Scheduler scheduler;

    public d(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
