// Stand-in for Data Transport's ClientMetrics (com.google.android.datatransport.runtime.firebase.transport),
// as the app names it: the health report of the event store: the period, the dropped events of each
// source, the storage used and the app's tag.
package metrics;

import java.util.ArrayList;
import java.util.List;

public final class UsageReport {

    public final ReportWindow window;
    public final List<SourceDrops> sourceDrops;
    public final StorageSummary storage;
    public final String tag;

    public UsageReport(ReportWindow window, List<SourceDrops> sourceDrops, StorageSummary storage, String tag) {
        this.window = window;
        this.sourceDrops = sourceDrops;
        this.storage = storage;
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "ClientMetrics{window=" + window + ", drops=" + sourceDrops + ", storage=" + storage + ", tag=" + tag + "}";
    }

    /** The parts of a report as they are collected. */
    public static final class Builder {
        public ReportWindow window;
        public final List<SourceDrops> sourceDrops = new ArrayList<>();
        public StorageSummary storage;
        public String tag;
    }
}
