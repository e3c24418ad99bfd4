// Stand-in for Data Transport's SQLiteEventStore (com.google.android.datatransport.runtime.scheduling.persistence),
// as the app names it: reads the events waiting in the local event database (the tables f5.p_2
// makes) for a target, removes the ones that were handled, and lists the targets that have events.
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import persistence.StoreConfig;
import priority.EventPriority;
import transport.DeliveryContext;
import transport.Event;
import transport.TransportTarget;

public class EventStore {

    /** The encoding payloads are stored in unless an event says otherwise. */
    public static final v4.PayloadEncoding DEFAULT_ENCODING = new v4.PayloadEncoding("proto");

    /** The store's limits. */
    public final StoreConfig config;

    private final SQLiteDatabase database;

    public EventStore(SQLiteDatabase database, StoreConfig config) {
        this.database = database;
        this.config = config;
    }

    /** Gives what function makes of the cursor, and closes the cursor either way. */
    public static Object withCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Up to max of the target's events, oldest first, without their metadata. A payload stored in
     * chunks (not inline) is put back together.
     */
    public List<PersistedEvent> loadEvents(SQLiteDatabase db, TransportTarget target, int max) {
        ArrayList<PersistedEvent> events = new ArrayList<>();
        Long contextId = contextId(db, target);
        if (contextId == null || max <= 0) {
            return events;
        }
        Cursor cursor = db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms",
                        "payload_encoding", "payload", "code", "inline"}, "context_id = ?",
                new String[]{contextId.toString()}, null, null, "_id", String.valueOf(max));
        try {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Event.Builder builder = Event.builder();
                builder.transportName = cursor.getString(1);
                builder.eventMillis = cursor.getLong(2);
                builder.uptimeMillis = cursor.getLong(3);
                builder.encoding = cursor.isNull(4) ? DEFAULT_ENCODING.name : cursor.getString(4);
                builder.payload = cursor.getInt(7) != 0 ? cursor.getBlob(5) : chunkedPayload(db, id);
                builder.code = cursor.isNull(6) ? null : cursor.getInt(6);
                events.add(new StoredEvent(id, target, builder.build()));
            }
        } finally {
            cursor.close();
        }
        return events;
    }

    /** The target's waiting events, up to the batch size, with their metadata. */
    public Iterable<PersistedEvent> findPending(TransportTarget target) {
        // This stub runs the event query and the metadata query one after the other, outside any
        // transaction. Data Transport's SQLiteEventStore loads a batch and its metadata inside a
        // single transaction.
        List<PersistedEvent> events = loadEvents(database, target, config.getMaxBatchSize());
        if (events.isEmpty()) {
            return events;
        }
        Map<Long, Map<String, String>> metadata = new HashMap<>();
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"},
                "event_id IN (" + placeholders(events) + ")", ids(events), null, null, null);
        try {
            while (cursor.moveToNext()) {
                Map<String, String> values = metadata.get(cursor.getLong(0));
                if (values == null) {
                    values = new HashMap<>();
                    metadata.put(cursor.getLong(0), values);
                }
                values.put(cursor.getString(1), cursor.getString(2));
            }
        } finally {
            cursor.close();
        }
        List<PersistedEvent> result = new ArrayList<>();
        for (PersistedEvent event : events) {
            Map<String, String> values = metadata.get(event.getId());
            if (values == null) {
                result.add(event);
                continue;
            }
            Event.Builder builder = event.getEvent().toBuilder();
            for (Map.Entry<String, String> entry : values.entrySet()) {
                builder.addMetadata(entry.getKey(), entry.getValue());
            }
            result.add(new StoredEvent(event.getId(), event.getTarget(), builder.build()));
        }
        return result;
    }

    /** Removes the handled events, with their metadata and payload chunks. */
    public void markProcessed(Iterable<PersistedEvent> events) {
        List<PersistedEvent> list = new ArrayList<>();
        for (PersistedEvent event : events) {
            list.add(event);
        }
        if (list.isEmpty()) {
            return;
        }
        String in = " IN (" + placeholders(list) + ")";
        String[] ids = ids(list);
        database.beginTransaction();
        try {
            database.delete("event_metadata", "event_id" + in, ids);
            database.delete("event_payloads", "event_id" + in, ids);
            database.delete("events", "_id" + in, ids);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** Every target that has at least one event waiting. */
    public Iterable<DeliveryContext> loadActiveContexts() {
        List<DeliveryContext> contexts = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras"
                + " FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            while (cursor.moveToNext()) {
                String extras = cursor.getString(3);
                contexts.add(new DeliveryContext(cursor.getString(1), cursor.getInt(2),
                        extras == null ? null : Base64.decode(extras, 0)));
            }
        } finally {
            cursor.close();
        }
        return contexts;
    }

    private static Long contextId(SQLiteDatabase db, TransportTarget target) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        String priority = Integer.toString(target.getPriority().ordinal());
        String[] args;
        if (target.extras != null) {
            selection.append(" and extras = ?");
            args = new String[]{target.backendName, priority, Base64.encodeToString(target.extras, 0)};
        } else {
            selection.append(" and extras is null");
            args = new String[]{target.backendName, priority};
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection.toString(), args, null, null, null);
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } finally {
            cursor.close();
        }
    }

    private static byte[] chunkedPayload(SQLiteDatabase db, long eventId) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        Cursor cursor = db.query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
        try {
            while (cursor.moveToNext()) {
                byte[] chunk = cursor.getBlob(0);
                bytes.write(chunk, 0, chunk.length);
            }
        } finally {
            cursor.close();
        }
        return bytes.toByteArray();
    }

    private static String placeholders(List<PersistedEvent> events) {
        StringBuilder marks = new StringBuilder("?");
        for (int i = 1; i < events.size(); i++) {
            marks.append(",?");
        }
        return marks.toString();
    }

    private static String[] ids(List<PersistedEvent> events) {
        String[] ids = new String[events.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = String.valueOf(events.get(i).getId());
        }
        return ids;
    }

    /** One metadata entry of an event. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** Work run on the database. */
    public interface DbFunction {
        Object apply(Object database);
    }

    /** Work on a cursor or on stored values. */
    public interface Function {
        Object apply(Object value);
    }
}
