// Stand-in for a Firebase In-App Messaging lambda (as the app's code names it): m8.g_2,
// kind 0 drops the cache client's answer in memory after a read error.
package m8;

import io.reactivex.rxjava3.functions.Consumer;

public final class g_2 implements Consumer<Throwable> {
    private final h_2 cacheClient;
    private final int kind;

    public g_2(h_2 cacheClient, int kind) {
        this.cacheClient = cacheClient;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        cacheClient.b = null;
    }
}
