/*
 * One object serves as several callbacks, reading its three untyped fields according to which
 * interface method is called and, for apply, the variant. With variant 2, apply writes one event
 * into an SQLite database and returns its new row id, or -1 when the store is full. It checks the
 * size, reuses or inserts a transport_contexts row, then inserts the event with its payload inline
 * or split into chunks, plus one metadata row per entry. Any other variant runs a given update
 * statement and query, then deletes heavily retried events. onPaidEvent reports native ad revenue
 * to AdTracker.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import app.tracking.AdTracker;

public final class EventStoreTask implements OnPaidEventListener, com.applovin.exoplayer2.l.p_2.a_2, f5.p_2.a_2 {

    public final int variant;

    public final Object first;

    public final Object second;

    public final Object third;

    public EventStoreTask(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 2:
                f5.p_2 eventStore = (f5.p_2) this.first;
                y4.m_2 event = (y4.m_2) this.second;
                y4.q_2 transportContext = (y4.q_2) this.third;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Drop the event when the database has reached its size limit.
                boolean storeFull = eventStore.i().compileStatement("PRAGMA page_count").simpleQueryForLong() * eventStore.i().compileStatement("PRAGMA page_size").simpleQueryForLong() >= eventStore.f.e();
                Long result = -1L;
                // Size in bytes is page_count times page_size, so 1000 pages of 4096 bytes give
                // 4,096,000. When that reaches f.e(), h is called with 1, CACHE_FULL and the
                // transport name, and -1 is returned before anything is written.
                if (storeFull) {
                    eventStore.h(1L, b5.c_2.a_2.CACHE_FULL, event.h());
                    return result;
                }
                // A non-null id from k is reused. Otherwise a new transport_contexts row is
                // inserted with next_request_ms 0 and Base64 extras when c() is not null, and its
                // row id is used.
                Long contextId = eventStore.k(database, transportContext);
                long longValue;
                if (contextId != null) {
                    longValue = contextId.longValue();
                } else {
                    ContentValues contextValues = new ContentValues();
                    contextValues.put("backend_name", transportContext.b());
                    contextValues.put("priority", Integer.valueOf(i5.a_2.a(transportContext.d())));
                    contextValues.put("next_request_ms", Integer.valueOf(0));
                    if (transportContext.c() != null) {
                        contextValues.put("extras", Base64.encodeToString(transportContext.c(), 0));
                    }
                    longValue = database.insert("transport_contexts", null, contextValues);
                }
                // inline is true when the payload length is at most f.d(); larger payloads leave
                // an empty array in the events row and are written to event_payloads instead.
                int maxBlobSize = eventStore.f.d();
                byte[] payload = event.e().b;
                boolean inline = payload.length <= maxBlobSize;
                ContentValues contentValues = new ContentValues();
                contentValues.put("context_id", Long.valueOf(longValue));
                contentValues.put("transport_name", event.h());
                contentValues.put("timestamp_ms", Long.valueOf(event.f()));
                contentValues.put("uptime_ms", Long.valueOf(event.i()));
                contentValues.put("payload_encoding", event.e().a.a);
                contentValues.put("code", event.d());
                contentValues.put("num_attempts", (Integer) 0);
                contentValues.put("inline", Boolean.valueOf(inline));
                contentValues.put("payload", inline ? payload : new byte[0]);
                long insert = database.insert("events", null, contentValues);
                // Payloads that are too large are split into chunks stored separately.
                if (!inline) {
                    // The chunk count is the ceiling of length over limit. A 2500-byte payload
                    // with a 1000-byte limit gives 3 chunks, covering bytes 0 to 999, 1000 to 1999
                    // and 2000 to 2499, with sequence_num 1 to 3; Math.min keeps the last chunk
                    // inside the array.
                    int ceil = (int) Math.ceil((double) payload.length / maxBlobSize);
                    for (int i = 1; i <= ceil; i++) {
                        byte[] copyOfRange = Arrays.copyOfRange(payload, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, payload.length));
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("event_id", Long.valueOf(insert));
                        contentValues2.put("sequence_num", Integer.valueOf(i));
                        contentValues2.put("bytes", copyOfRange);
                        database.insert("event_payloads", null, contentValues2);
                    }
                }
                // Each metadata entry becomes one event_metadata row tied to the new event id; an
                // empty map adds no rows.
                for (Map.Entry entry : Collections.unmodifiableMap(event.c()).entrySet()) {
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("event_id", Long.valueOf(insert));
                    contentValues3.put("name", (String) entry.getKey());
                    contentValues3.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, contentValues3);
                }
                return Long.valueOf(insert);
            default:
                f5.p_2 eventStore2 = (f5.p_2) this.first;
                String updateSql = (String) this.second;
                String selectSql = (String) this.third;
                SQLiteDatabase database2 = (SQLiteDatabase) obj;
                // Statement updateSql runs, then the rows of query selectSql go to k_2. Only after that are
                // events with 16 or more attempts deleted, so the query still sees them.
                Objects.requireNonNull(eventStore2);
                database2.compileStatement(updateSql).execute();
                f5.p_2.s(database2.rawQuery(selectSql, null), new f5.k_2(eventStore2, 1));
                database2.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
                return null;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // The three fields, cast to their exoplayer types, and the argument are passed unchanged
        // to a_2.l.
        com.applovin.exoplayer2.a.a_2.l((com.applovin.exoplayer2.a.b_2.a_2) this.first, (com.applovin.exoplayer2.v_2) this.second,
                (com.applovin.exoplayer2.c.h_2) this.third, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        // The casts need first to be a Context, second the unit id string and third the NativeAd,
        // the order NativeAdLoader uses; 3 is passed as the last argument to trackAdRevenue.
        Context context = (Context) this.first;
        String adUnitId = (String) this.second;
        NativeAd nativeAd = (NativeAd) this.third;
        Log.d("ExampleAdmob", "OnPaidEvent getInterstitalAds:" + adValue.getValueMicros());
        AdTracker.trackAdRevenue(context, adValue, adUnitId, nativeAd.getResponseInfo().getMediationAdapterClassName(), 3);
    }
}
