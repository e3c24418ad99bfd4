// Stand-in for a Firebase In-App Messaging lambda (as the app's code names it): m8.f_2,
// kind 0 keeps an answer read from storage as the cache client's answer in memory.
package m8;

import io.reactivex.rxjava3.functions.Consumer;

public final class f_2 implements Consumer<Object> {
    private final h_2 cacheClient;
    private final int kind;

    public f_2(h_2 cacheClient, int kind) {
        this.cacheClient = cacheClient;
        this.kind = kind;
    }

    @Override
    public void accept(Object answer) {
        cacheClient.keep((aa.e_2) answer);
    }
}
