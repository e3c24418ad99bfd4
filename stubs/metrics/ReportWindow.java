// Stand-in for Data Transport's TimeWindow (com.google.android.datatransport.runtime.firebase.transport),
// as the app names it: the period a metrics report covers, in ms since the epoch.
package metrics;

public final class ReportWindow {

    public final long startMs;
    public final long endMs;

    public ReportWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public String toString() {
        return "[" + startMs + ", " + endMs + "]";
    }
}
