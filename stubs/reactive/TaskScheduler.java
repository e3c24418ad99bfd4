// Stand-in for RxJava's Scheduler under the name the app imports (reactive.TaskScheduler): the same
// handle on an RxJava 3 scheduler as hg.d.
package reactive;

import io.reactivex.rxjava3.core.Scheduler;

public class TaskScheduler extends hg.d {
    public TaskScheduler(Scheduler scheduler) {
        super(scheduler);
    }
}
