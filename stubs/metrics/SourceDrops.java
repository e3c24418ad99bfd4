// Stand-in for Data Transport's LogSourceMetrics (com.google.android.datatransport.runtime.firebase.transport),
// as the app names it: the dropped-event counts of one log source.
package metrics;

import java.util.List;

public final class SourceDrops {

    /** The count a source starts from. */
    public static final int DEFAULT_COUNT = 0;

    public final String source;
    public final List<DroppedEvent> drops;

    public SourceDrops(String source, List<DroppedEvent> drops) {
        this.source = source;
        this.drops = drops;
    }

    @Override
    public String toString() {
        return source + drops;
    }
}
