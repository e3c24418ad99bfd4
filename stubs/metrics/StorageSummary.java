// Stand-in for Data Transport's GlobalMetrics (com.google.android.datatransport.runtime.firebase.transport),
// as the app names it: the store-wide part of a metrics report.
package metrics;

public final class StorageSummary {

    public final StorageStats storage;

    public StorageSummary(StorageStats storage) {
        this.storage = storage;
    }

    @Override
    public String toString() {
        return String.valueOf(storage);
    }
}
