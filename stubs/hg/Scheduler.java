// Stand-in for RxJava's Scheduler under the name the app imports (hg.Scheduler): the same handle on
// an RxJava 3 scheduler as hg.d.
package hg;

public class Scheduler extends d {
    public Scheduler(io.reactivex.rxjava3.core.Scheduler scheduler) {
        super(scheduler);
    }
}
