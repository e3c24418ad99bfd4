// Stand-in for a Firebase Remote Config internal (its ConfigFetchHandler) named
// com.google.firebase.remoteconfig.internal.b_2: fetches the config values unless the last
// successful fetch (in the metadata h) is younger than the minimum interval. A fetch takes the
// values the console publishes (remoteconfig.RemoteConfigValues, through remoteconfig.ConfigTask);
// there is no server.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.Map;

import remoteconfig.ConfigTask;

public class b_2 {

    /** The fetch back-off schedule, in minutes. */
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    /** The fetch metadata. */
    public final c_2 h;

    public b_2(c_2 metadata) {
        h = metadata;
    }

    /**
     * Fetches when the last successful fetch is at least minimumFetchIntervalSeconds old; the
     * answer says whether values were fetched or the stored ones stay in use. The cached configs
     * and custom headers are not needed without a server.
     */
    public Task<a_2> b(Task<?> cachedConfigs, long minimumFetchIntervalSeconds, Map<String, String> customHeaders) {
        Date now = new Date();
        long lastFetch;
        int lastStatus;
        synchronized (h.b) {
            lastFetch = h.a.getLong("last_fetch_time_in_millis", -1L);
            lastStatus = h.a.getInt("last_fetch_status", 0);
        }
        if (lastStatus == -1 && lastFetch >= 0
                && now.getTime() - lastFetch < minimumFetchIntervalSeconds * 1000L) {
            return com.google.android.gms.tasks.Tasks.forResult(new a_2(now, a_2.LOCAL_STORAGE_USED));
        }
        return ConfigTask.getInstance().fetchAndActivate()
                .continueWith(task -> new a_2(now, a_2.BACKEND_UPDATES_FETCHED));
    }

    /** A fetch's answer: when it was made and whether values were fetched. */
    public static final class a_2 {
        public static final int BACKEND_UPDATES_FETCHED = 0;
        public static final int LOCAL_STORAGE_USED = 2;

        public final Date fetchTime;
        public final int status;

        a_2(Date fetchTime, int status) {
            this.fetchTime = fetchTime;
            this.status = status;
        }
    }
}
