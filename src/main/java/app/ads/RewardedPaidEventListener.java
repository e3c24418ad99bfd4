/*
 * One class with three captured objects serves five interfaces, and the meaning of the objects
 * depends on which method is called. handle registers a named analytics listener and flushes
 * queued event names. apply turns a cursor of dropped-event rows, plus database reads, into a
 * UsageReport. onInitFinished logs a billing-init analytics event and runs a success or failure
 * callback on the UI thread. onPaidEvent logs a rewarded ad's revenue and reports it to AdTracker.
 * Each method needs the captured objects to be of the types it casts them to.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import callbacks.BillingInitListener;
import connector.AnalyticsBridge;
import inject.DeferredValue;
import inject.ValueProvider;
import logging.LogUtil;
import messaging.ConnectorProxy;
import metrics.DroppedEvent;
import metrics.ReportWindow;
import metrics.SourceDrops;
import metrics.StorageStats;
import metrics.StorageSummary;
import metrics.UsageReport;
import persistence.LocalEventStore;
import persistence.StoreConfig;
import premium.IapFragment;
import app.tracking.AdTracker;

/** Holds three captured values; what they are depends on the interface being served. */
public final class RewardedPaidEventListener implements OnPaidEventListener, BillingInitListener, com.applovin.exoplayer2.l.p_2.a_2, LocalEventStore.QueryFunction, DeferredValue.Handler {
    public final Object first;
    public final Object second;
    public final Object third;

    public RewardedPaidEventListener(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void handle(ValueProvider provider) {
        String name = (String) this.second;
        ConnectorProxy.Handle handle = (ConnectorProxy.Handle) this.first;
        AnalyticsBridge.Listener listener = (AnalyticsBridge.Listener) this.third;
        // A handle whose registration is already the skip marker gets no registration.
        if (handle.registration != ConnectorProxy.Handle.SKIP_MARKER) {
            AnalyticsBridge.Registration registration = ((AnalyticsBridge) provider.get()).registerListener(name, listener);
            // The registration is stored first. Then, under the handle's lock, any event names
            // queued on the handle are passed to it and the queue is replaced with an empty set.
            handle.registration = registration;
            synchronized (handle) {
                if (!handle.eventNames.isEmpty()) {
                    registration.registerEventNames(handle.eventNames);
                    handle.eventNames = new HashSet();
                }
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        LocalEventStore store = (LocalEventStore) this.first;
        Map map = (Map) this.second;
        UsageReport.Builder builder = (UsageReport.Builder) this.third;
        // Each row is read as source name in column 0, reason code in column 1 and count in column
        // 2.
        Cursor cursor = (Cursor) obj;
        DroppedEvent.Reason unknownReason = DroppedEvent.Reason.REASON_UNKNOWN;
        while (cursor.moveToNext()) {
            String sourceName = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            // Stored reason codes 1..6 map to the known reasons, anything else is unknown
            DroppedEvent.Reason reason;
            // For example, code 3 fails the checks for 1 and 2 and ends as PAYLOAD_TOO_BIG. Code 0
            // becomes unknown at once, and code 9 is logged and also becomes unknown.
            if (reasonCode != 0) {
                reason = DroppedEvent.Reason.MESSAGE_TOO_OLD;
                if (reasonCode != 1) {
                    reason = DroppedEvent.Reason.CACHE_FULL;
                    if (reasonCode != 2) {
                        reason = DroppedEvent.Reason.PAYLOAD_TOO_BIG;
                        if (reasonCode != 3) {
                            reason = DroppedEvent.Reason.MAX_RETRIES_REACHED;
                            if (reasonCode != 4) {
                                reason = DroppedEvent.Reason.INVALID_PAYLOD;
                                if (reasonCode != 5) {
                                    reason = DroppedEvent.Reason.SERVER_ERROR;
                                    if (reasonCode != 6) {
                                        LogUtil.log("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                                        reason = unknownReason;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                reason = unknownReason;
            }
            long count = cursor.getLong(2);
            // Rows with the same source name go into one list in the caller's map, so two rows for
            // one source give a list of two DroppedEvents.
            if (!map.containsKey(sourceName)) {
                map.put(sourceName, new ArrayList());
            }
            ((List) map.get(sourceName)).add(new DroppedEvent(count, reason));
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Each source's list is wrapped unmodifiable and appended to the builder in the map's
            // iteration order.
            SourceDrops sourceDrops = new SourceDrops((String) entry.getKey(), Collections.unmodifiableList((List) entry.getValue()));
            builder.sourceDrops.add(sourceDrops);
        }
        // The report window runs from the stored last_metrics_upload_ms to the store clock's
        // current time.
        long now = store.clock.getTime();
        SQLiteDatabase database = store.getDatabase();
        database.beginTransaction();
        ReportWindow window;
        try {
            Cursor rawQuery = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
            try {
                rawQuery.moveToNext();
                window = new ReportWindow(rawQuery.getLong(0), now);
            } finally {
                rawQuery.close();
            }
            // The query runs inside a transaction that is marked successful only after the window
            // is built. The finally block ends the transaction whether or not the read throws.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        builder.window = window;
        long pageCount = store.getPageCount();
        long usedBytes;
        try (SQLiteStatement pageSize = store.getDatabase().compileStatement("PRAGMA page_size")) {
            // Used bytes equal page size times page count: for example, 4096-byte pages times 250
            // pages gives 1,024,000 bytes. Try-with-resources closes the statement.
            usedBytes = pageSize.simpleQueryForLong() * pageCount;
        }
        long maxBytes = StoreConfig.DEFAULT.maxStorageBytes;
        StorageStats storageStats = new StorageStats(usedBytes, maxBytes);
        builder.storage = new StorageSummary(storageStats);
        builder.tag = store.tagSupplier.get();
        // The source drops list is wrapped unmodifiable before it goes into the report, along with
        // the window, storage summary and tag taken from the builder.
        return new UsageReport(builder.window, Collections.unmodifiableList(builder.sourceDrops), builder.storage, builder.tag);
    }

    @Override
    public final void invoke(Object obj) {
        // The three captured values and obj are passed, in this order, to a static method of a_2.
        com.applovin.exoplayer2.a.a_2.L((com.applovin.exoplayer2.a.b_2.a_2) this.first, (com.applovin.exoplayer2.h.j_2) this.second,
                (com.applovin.exoplayer2.h.m_2) this.third, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override
    public final void onInitFinished(int responseCode) {
        Fragment fragment = (IapFragment) this.first;
        kotlin.jvm.functions.Function0<?> onSuccess = (kotlin.jvm.functions.Function0<?>) this.second;
        kotlin.jvm.functions.Function1 onFail = (kotlin.jvm.functions.Function1) this.third;
        // Only response code 0 takes the success path; every other code takes the failure path.
        if (responseCode == 0) {
            FirebaseAnalytics firebaseAnalytics = com.facebook.appevents.i_2.b;
            if (firebaseAnalytics != null) {
                // The event call is skipped while the shared FirebaseAnalytics field is null.
                firebaseAnalytics.a("IAP_DIALOG_INTI_OK", null);
            }
            Activity activity = fragment.getActivity();
            // A fragment that is not attached returns a null activity, and then the callback is
            // not run at all.
            if (activity != null) {
                activity.runOnUiThread(new androidx.core.widget.a_2(onSuccess, 2));
                return;
            }
            return;
        }
        // The failure event name carries the code, so code 3 gives "IAP_DIALOG_INTI_FAILED_3".
        String event = "IAP_DIALOG_INTI_FAILED_" + responseCode;
        FirebaseAnalytics firebaseAnalytics2 = com.facebook.appevents.i_2.b;
        if (firebaseAnalytics2 != null) {
            firebaseAnalytics2.a(event, null);
        }
        Activity activity2 = fragment.getActivity();
        if (activity2 != null) {
            activity2.runOnUiThread(new CallbackRunnable(onFail, 1));
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        RewardedLoadCallback rewardedLoadCallback = (RewardedLoadCallback) this.first;
        Context context = (Context) this.second;
        RewardedAd rewardedAd = (RewardedAd) this.third;
        Log.d("DemoAdmob", "OnPaidEvent Reward:" + adValue.getValueMicros());
        // The value is logged in micros, then reported with the fixed code 4 together with the ad
        // unit id and the mediation adapter name.
        AdTracker.trackPaidEvent(context, adValue, rewardedAd.getAdUnitId(), rewardedAd.getResponseInfo().getMediationAdapterClassName(), 4);
    }
}
