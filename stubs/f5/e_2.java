// Stand-in for a Data Transport internal (its EventStoreConfig) named f5.e_2: the largest payload
// kept inline in one row (d, bytes) and the most the event database may grow to (e, bytes).
package f5;

public final class e_2 {

    private final int maxBlobByteSizePerRow;
    private final long maxStorageSizeInBytes;

    public e_2(int maxBlobByteSizePerRow, long maxStorageSizeInBytes) {
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    }

    public int d() {
        return maxBlobByteSizePerRow;
    }

    public long e() {
        return maxStorageSizeInBytes;
    }
}
