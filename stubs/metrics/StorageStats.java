// Stand-in for Data Transport's StorageMetrics (com.google.android.datatransport.runtime.firebase.transport),
// as the app names it: how many bytes the event database uses, out of how many it may.
package metrics;

public final class StorageStats {

    public final long usedBytes;
    public final long maxBytes;

    public StorageStats(long usedBytes, long maxBytes) {
        this.usedBytes = usedBytes;
        this.maxBytes = maxBytes;
    }

    @Override
    public String toString() {
        return usedBytes + "/" + maxBytes + " bytes";
    }
}
