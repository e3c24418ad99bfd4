// Stand-in for RxAndroid's AndroidSchedulers under the name the app imports
// (reactiveandroid.AndroidSchedulers): mainThread() is the main-thread scheduler (RxAndroid 3's).
package reactiveandroid;

import hg.d;

public final class AndroidSchedulers {
    private AndroidSchedulers() {
    }

    public static d mainThread() {
        return gg.b_2.a();
    }
}
