// Stand-in for RxJava's Schedulers under the name the app imports (background.BackgroundSchedulers):
// BACKGROUND is the io scheduler (RxJava 3's), the same as ug.a_2.b.
package background;

import hg.d;

public final class BackgroundSchedulers {
    public static final d BACKGROUND = ug.a_2.b;

    private BackgroundSchedulers() {
    }
}
