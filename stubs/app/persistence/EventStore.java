// Stand-in for Data Transport's SQLiteEventStore (com.google.android.datatransport.runtime.scheduling.persistence),
// as the app names it: finds the row of a transport context in the local event database (the
// tables f5.p_2 makes), and runs questions on cursors.
package app.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import app.encoding.TransformFactory;
import app.transport.EventContext;

public class EventStore {

    /** The encoding payloads are stored in unless an event says otherwise. */
    public static final TransformFactory TRANSFORM_FACTORY = new TransformFactory("proto");

    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** The row id of the context, or null when it has no row. */
    public Long getContextId(SQLiteDatabase db, EventContext context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        String[] args;
        if (context.extras != null) {
            selection.append(" and extras = ?");
            args = new String[]{context.backendName, Integer.toString(context.priority),
                    Base64.encodeToString(context.extras, 0)};
        } else {
            selection.append(" and extras is null");
            args = new String[]{context.backendName, Integer.toString(context.priority)};
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection.toString(), args, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Gives what the query makes of the cursor, and closes the cursor either way. */
    public static Object withCursor(Cursor cursor, storage.EventStore.Query query) {
        try {
            return query.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Work run on the database. */
    public interface DbFunction {
        Object apply(Object database);
    }
}
