// Stand-in for RxAndroid's AndroidSchedulers under the name the app imports
// (mainthread.MainThreadScheduler): get() is the main-thread scheduler (RxAndroid 3's).
package mainthread;

import hg.d;

public final class MainThreadScheduler {
    private MainThreadScheduler() {
    }

    public static d get() {
        return gg.b_2.a();
    }
}
