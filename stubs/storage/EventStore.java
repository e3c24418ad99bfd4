// Stand-in for Data Transport's SQLiteEventStore (com.google.android.datatransport.runtime.scheduling.persistence),
// as the app names it: records events dropped from the local event database (the tables f5.p_2
// makes), counted per transport and reason.
package storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.DropStats;

public class EventStore {

    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database) {
        this.database = database;
    }

    /** Adds count events dropped for reason to the count kept for the transport. */
    public void recordLoss(int count, DropStats.Reason reason, String transportName) {
        recordLoss(count, reason.code, transportName);
    }

    /** Adds count events dropped for the reason numbered reasonCode to the count kept for the transport. */
    public void recordLoss(long count, int reasonCode, String transportName) {
        String[] args = {transportName, Integer.toString(reasonCode)};
        database.beginTransaction();
        try {
            Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ?"
                        + " WHERE log_source = ? AND reason = ?", new Object[]{count, transportName, reasonCode});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", transportName);
                values.put("reason", reasonCode);
                values.put("events_dropped_count", count);
                database.insert("log_event_dropped", null, values);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Work run on the database or a cursor. */
    public interface Operation {
        Object apply(Object value);
    }

    /** A question asked of a cursor. */
    public interface Query {
        Object apply(Object cursor);
    }
}
