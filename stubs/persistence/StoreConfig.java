// Stand-in for Data Transport's EventStoreConfig (com.google.android.datatransport.runtime.scheduling.persistence),
// as the app names it: the event store's limits; DEFAULT holds Data Transport's defaults (10 MB of
// storage, batches of 200 events).
package persistence;

public final class StoreConfig {

    public static final StoreConfig DEFAULT = new StoreConfig(10 * 1024 * 1024L, 200);

    /** The most the event database may grow to, in bytes. */
    public final long maxStorageBytes;

    private final int maxBatchSize;

    public StoreConfig(long maxStorageBytes, int maxBatchSize) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxBatchSize = maxBatchSize;
    }

    /** The most events loaded for one upload. */
    public int getMaxBatchSize() {
        return maxBatchSize;
    }
}
