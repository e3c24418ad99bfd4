// Stand-in for RxAndroid's AndroidSchedulers under the name the app imports (gg.AndroidSchedulers):
// mainThread() is the main-thread scheduler (RxAndroid 3's).
package gg;

import hg.Scheduler;

public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return new Scheduler(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }
}
