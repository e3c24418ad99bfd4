// Stand-in for RxAndroid's AndroidSchedulers under the name the app imports (mainthread.UiSchedulers):
// main() is the main-thread scheduler (RxAndroid 3's).
package mainthread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import reactive.TaskScheduler;

public final class UiSchedulers {
    private UiSchedulers() {
    }

    public static TaskScheduler main() {
        return new TaskScheduler(AndroidSchedulers.mainThread());
    }
}
