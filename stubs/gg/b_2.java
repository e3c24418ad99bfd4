// Stand-in for RxAndroid's AndroidSchedulers as the app's folded-in copy names it (gg.b_2):
// a() is the main-thread scheduler (RxAndroid 3's).
package gg;

import hg.d;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class b_2 {
    private b_2() {
    }

    public static d a() {
        return new d(AndroidSchedulers.mainThread());
    }
}
