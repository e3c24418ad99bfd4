// Stand-in for RxJava's Scheduler as the app's folded-in copy names it (kf.r_2): the same handle on
// an RxJava 3 scheduler as hg.d.
package kf;

import io.reactivex.rxjava3.core.Scheduler;

public class r_2 extends hg.d {
    public r_2(Scheduler scheduler) {
        super(scheduler);
    }
}
