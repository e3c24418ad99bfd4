// Stand-in for RxAndroid's AndroidSchedulers under the name the app imports (uithread.UiSchedulers):
// main() is the main-thread scheduler (RxAndroid 3's).
package uithread;

import hg.d;

public final class UiSchedulers {
    private UiSchedulers() {
    }

    public static d main() {
        return gg.b_2.a();
    }
}
