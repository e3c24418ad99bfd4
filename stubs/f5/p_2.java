// Stand-in for a Data Transport internal (its SQLiteEventStore,
// com.google.android.datatransport.runtime.scheduling.persistence) named f5.p_2: the local SQLite
// database of events waiting to be sent, with the tables the app's callbacks read and write
// (events, event_metadata, event_payloads, transport_contexts, log_event_dropped,
// global_log_event_state).
package f5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

public class p_2 {

    /** The encoding payloads are stored in unless an event says otherwise. */
    public static final v4.b_2 h = new v4.b_2("proto");

    /** The store's limits. */
    public final e_2 f;

    private final Schema schema;

    public p_2(Context context, String databaseName, e_2 config) {
        f = config;
        schema = new Schema(context, databaseName);
    }

    /** The database, opened (and made) on first use. */
    public SQLiteDatabase i() {
        return schema.getWritableDatabase();
    }

    /** Adds count events dropped for reason to the count kept for the transport. */
    public void h(long count, b5.c_2.a_2 reason, String transportName) {
        new storage.EventStore(i()).recordLoss(count, reason.ordinal(), transportName);
    }

    /** The row id of the transport context, or null when it has no row yet. */
    public Long k(SQLiteDatabase db, y4.q_2 context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        String priority = Integer.toString(context.d().ordinal());
        String[] args;
        if (context.c() != null) {
            selection.append(" and extras = ?");
            args = new String[]{context.b(), priority, Base64.encodeToString(context.c(), 0)};
        } else {
            selection.append(" and extras is null");
            args = new String[]{context.b(), priority};
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection.toString(), args, null, null, null);
        return (Long) s(cursor, c -> ((Cursor) c).moveToNext() ? Long.valueOf(((Cursor) c).getLong(0)) : null);
    }

    /** Whether events for the transport context are waiting to be sent. */
    public boolean L(y4.q_2 context) {
        SQLiteDatabase db = i();
        Long contextId = k(db, context);
        if (contextId == null) {
            return false;
        }
        Cursor cursor = db.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
        return (Boolean) s(cursor, c -> ((Cursor) c).moveToNext());
    }

    /** Gives what function makes of the cursor, and closes the cursor either way. */
    public static Object s(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Work on the database or on a cursor. */
    public interface a_2 {
        Object apply(Object value);
    }

    /** Makes the tables on first open. */
    private static final class Schema extends SQLiteOpenHelper {
        Schema(Context context, String name) {
            super(context, name, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                    + " transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL,"
                    + " payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL,"
                    + " payload_encoding TEXT, inline BOOLEAN NOT NULL DEFAULT 1)");
            db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL,"
                    + " name TEXT NOT NULL, value TEXT NOT NULL)");
            db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                    + " priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
            db.execSQL("CREATE TABLE event_payloads (sequence_num INTEGER NOT NULL, event_id INTEGER NOT NULL,"
                    + " bytes BLOB NOT NULL, PRIMARY KEY (sequence_num, event_id))");
            db.execSQL("CREATE TABLE log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL,"
                    + " events_dropped_count BIGINT NOT NULL, PRIMARY KEY (log_source, reason))");
            db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
            db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{System.currentTimeMillis()});
            db.execSQL("CREATE INDEX events_backend_id on events(context_id)");
            db.execSQL("CREATE UNIQUE INDEX contexts_backend_priority on transport_contexts(backend_name, priority)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
