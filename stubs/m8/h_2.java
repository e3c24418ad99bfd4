// Stand-in for Firebase In-App Messaging's CampaignCacheClient (as the app's code names
// it): m8.h_2. a is its storage, b the fetched answer held in memory (null when none). c(answer)
// tells whether an answer is still good: until its expiry when it has one, else for a day from when
// it was stored.
package m8;

import java.util.concurrent.TimeUnit;

public final class h_2 {
    public final ProtoStorage a = new ProtoStorage();
    public volatile aa.e_2 b;
    private volatile long storedAt = System.currentTimeMillis();

    public boolean c(aa.e_2 answer) {
        long now = System.currentTimeMillis();
        if (answer.expiration != 0) {
            return now < answer.expiration;
        }
        return now < storedAt + TimeUnit.DAYS.toMillis(1);
    }

    /** Keeps answer as the one in memory, from now. */
    void keep(aa.e_2 answer) {
        b = answer;
        storedAt = System.currentTimeMillis();
    }
}
