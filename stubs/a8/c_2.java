// Stand-in for a Firebase In-App Messaging lambda (as the app's code names it): a8.c_2,
// kind 1 gives the cache client's answer in memory (null when none).
package a8;

import java.util.concurrent.Callable;

public final class c_2 implements Callable<Object> {
    private final m8.h_2 cacheClient;
    private final int kind;

    public c_2(m8.h_2 cacheClient, int kind) {
        this.cacheClient = cacheClient;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return cacheClient.b;
    }
}
