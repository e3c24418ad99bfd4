// Stand-in for Data Transport's SQLiteEventStore (com.google.android.datatransport.runtime.scheduling.persistence),
// as the app names it: its cursor helper (readAll runs a callback over a cursor and closes it) and
// its log tag.
package f5;

import android.database.Cursor;

public final class EventStore {

    /** The tag the store logs under. */
    public static final v4.Logger logger = new v4.Logger("SQLiteEventStore");

    private EventStore() {
    }

    /** Gives what callback makes of the cursor, and closes the cursor either way. */
    public static Object readAll(Cursor cursor, Callback callback) {
        try {
            return callback.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Work on a cursor or a database. */
    public interface Callback {
        Object apply(Object value);
    }
}
