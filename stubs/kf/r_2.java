// Stand-in for RxJava's Scheduler as the app's code names it (kf.r_2): a handle on one of
// RxJava 3's schedulers, which does the work.
package kf;

import io.reactivex.rxjava3.core.Scheduler;

public class r_2 {
    public final Scheduler scheduler;

    public r_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
