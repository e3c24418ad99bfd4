// Stand-in for Data Transport's SQLiteEventStore as a client health metrics store
// (com.google.android.datatransport.runtime.scheduling.persistence), as the app names it: over the
// local event database (the tables f5.p_2 makes) it gives the clock, the database and its page
// count, and resets the metrics once they were reported.
package persistence;

import android.database.sqlite.SQLiteDatabase;

import java.util.function.Supplier;

public class LocalEventStore {

    /** The encoding payloads are stored in unless an event says otherwise. */
    public static final v4.PayloadEncoding DEFAULT_ENCODING = new v4.PayloadEncoding("proto");

    /** The wall clock the report period ends at. */
    public final Clock clock;

    /** Gives the app's tag for the metrics report. */
    public final Supplier<String> tagSupplier;

    private final SQLiteDatabase database;

    public LocalEventStore(SQLiteDatabase database, Clock clock, Supplier<String> tagSupplier) {
        this.database = database;
        this.clock = clock;
        this.tagSupplier = tagSupplier;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** How many pages the database file has. */
    public long getPageCount() {
        return database.compileStatement("PRAGMA page_count").simpleQueryForLong();
    }

    /** Starts a new metrics period now: the drop counts go and the period's start is now. */
    public void reset() {
        database.beginTransaction();
        try {
            database.execSQL("UPDATE global_log_event_state SET last_metrics_upload_ms = ?", new Object[]{clock.getTime()});
            database.execSQL("DELETE FROM log_event_dropped");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** A clock in ms since the epoch. */
    public interface Clock {
        long getTime();
    }

    /** A question asked of a cursor. */
    public interface QueryFunction {
        Object apply(Object cursor);
    }
}
