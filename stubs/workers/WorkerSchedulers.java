// Stand-in for RxJava's Schedulers under the name the app imports (workers.WorkerSchedulers): io is
// the io scheduler (RxJava 3's), the same as ug.a_2.b.
package workers;

import hg.d;

public final class WorkerSchedulers {
    public static final d io = ug.a_2.b;

    private WorkerSchedulers() {
    }
}
