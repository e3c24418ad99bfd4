// Stand-in for a Firebase In-App Messaging lambda (as the app's code names it): m8.t_2.e
// logs that the campaigns came from the cache.
package m8;

import io.reactivex.rxjava3.functions.Consumer;

public final class t_2 implements Consumer<Object> {
    public static final t_2 e = new t_2();

    private t_2() {
    }

    @Override
    public void accept(Object answer) {
        m3.a_2.e("Fetched from cache");
    }
}
