/*
 * Multi-role callback whose payload and extra are cast to different types depending on which
 * interface method is called. apply with type 4 loads a batch of stored events for a transport
 * target, filling it from other priorities, and attaches each event's metadata from the database.
 * apply with any other type builds the campaign-fetch pipeline, or returns a default response when
 * data collection is off. execute marks events processed, test checks a rate counter, onPaidEvent
 * reports banner revenue, and then either delegates a config fetch or drops a pending session. The
 * invoke overloads pass their arguments on to static methods.
 */
package app.ads;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.omid.OmidHelper;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import campaigns.CampaignInspector;
import campaigns.CampaignListener;
import campaigns.CounterState;
import campaigns.CounterStore;
import campaigns.ErrorConsumer;
import campaigns.ErrorMapper;
import campaigns.InspectorConsumer;
import campaigns.ListenerConsumer;
import campaigns.StateHolder;
import campaigns.StateMap;
import consumers.PipelineConsumer;
import eventstore.EventStore;
import eventstore.PersistedEvent;
import eventstore.StoredEvent;
import events.EventSource;
import functional.Condition;
import functional.Consumer;
import guard.LockGuard;
import helpers.FunctionHelpers;
import operators.Fallbacks;
import operators.FilterOperator;
import operators.FlatMapOperator;
import operators.PeekOperator;
import priority.EventPriority;
import protos.ImpressionList;
import reactive.Pending;
import sessions.SessionRegistry;
import app.tracking.AdTracker;
import transport.Event;
import transport.TransportTarget;
import upload.PayloadSender;
import callbacks.MultiPurposeCallback;

public final class MultiTypeCallback implements OnPaidEventListener, com.applovin.exoplayer2.l.p_2.a_2,
        LockGuard.ResultListener, EventStore.DbFunction, Consumer, Condition, Continuation {
    /**
     * Steers apply, invoke and then. execute, onPaidEvent and test ignore it.
     */
    public final int type;
    public final Object payload;
    public final Object extra;

    public MultiTypeCallback(Object payload, Object extra, int type) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
    }

	@Override
        public final Object apply(Object obj) {
            switch (this.type) {
                case 4:
                    {
                        EventStore eventStore = (EventStore) this.payload;
                        TransportTarget target = (TransportTarget) this.extra;
                        SQLiteDatabase database = (SQLiteDatabase) obj;
                        // Starts with up to the configured batch size of events at the target's
                        // own priority.
                        List<PersistedEvent> events = eventStore.loadEvents(database, target, eventStore.config.getMaxBatchSize());
                        EventPriority[] priorities = EventPriority.values();
                        int index = 0;
                        // Top up the batch with events of the other priorities
                        for (EventPriority priority : priorities) {
                            if (priority != target.getPriority()) {
                                int maxBatchSize = eventStore.config.getMaxBatchSize();
                                ArrayList<PersistedEvent> batch = (ArrayList) events;
                                // For example, with a maximum of 100 and 70 events already loaded,
                                // the next priority may add up to 30. Once the batch is full, the
                                // loop stops.
                                int remaining = maxBatchSize - batch.size();
                                if (remaining <= 0) {
                                    break;
                                }
                                batch.addAll(eventStore.loadEvents(database, target.withPriority(priority), remaining));
                            }
                        }
                        HashMap map = new HashMap<>();
                        // Lists every batched id, so ids 3, 7 and 9 give "event_id IN (3,7,9)". An
                        // empty batch yields "event_id IN ()".
                        StringBuilder builder = new StringBuilder("event_id IN (");
                        ArrayList<PersistedEvent> eventList;
                        while (true) {
                            eventList = (ArrayList) events;
                            if (index >= eventList.size()) {
                                break;
                            }
                            builder.append(eventList.get(index).getId());
                            if (index < eventList.size() - 1) {
                                builder.append(',');
                            }
                            index++;
                        }
                        StringBuilder selection = builder.append(')');
                        // MultiPurposeCallback fills map from the cursor, keyed by event id, with
                        // a set of metadata entries per event.
                        EventStore.withCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"},
                                selection.toString(), null, null, null, null), new MultiPurposeCallback(map));
                        ListIterator<PersistedEvent> iterator = eventList.listIterator();
                        while (iterator.hasNext()) {
                            PersistedEvent event = iterator.next();
                            // Events without metadata rows stay as loaded.
                            if (!map.containsKey(event.getId())) {
                                continue;
                            }
                            Event.Builder eventBuilder = event.getEvent().toBuilder();
                            for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) map.get(event.getId())) {
                                eventBuilder.addMetadata(metadata.key, metadata.value);
                            }
                            long id = event.getId();
                            TransportTarget eventTarget = event.getTarget();
                            Event updated = eventBuilder.build();
                            // The entry is replaced in place with a new stored event that keeps
                            // its id and target and gains the metadata. iterator.set keeps the
                            // list order.
                            iterator.set(new StoredEvent(id, eventTarget, updated));
                        }
                        return events;
                    }
                default:
                    {
                        StateMap stateMap = (StateMap) this.payload;
                        Pending source = (Pending) this.extra;
                        ImpressionList campaigns = (ImpressionList) obj;
                        Pending result;
                        // With collection off, no request is built, and a default response is the
                        // only emitted value.
                        if (!stateMap.dataCollection.isEnabled()) {
                            OmidHelper.logInfo("Automatic data collection is disabled, not attempting campaign fetch from service.");
                            result = Pending.of(StateMap.defaultResponse());
                        } else {
                            androidx.room.i_2 predicate = androidx.room.i_2.x;
                            Objects.requireNonNull(source);
                            // The source is filtered with a fixed predicate and then fetched
                            // through CampaignFetchCallback with type 7, which takes its fetch
                            // branch and reports these impressions. An empty result after
                            // filtering falls back to the default response.
                            FilterOperator filtered = new FilterOperator<>(source, predicate);
                            CampaignFetchCallback fetch = new CampaignFetchCallback(stateMap, campaigns, 7);
                            Pending fetched = new FlatMapOperator<>(filtered, fetch).switchIfEmpty(Pending.of(StateMap.defaultResponse()));
                            ErrorMapper mapper = ErrorMapper.INSTANCE;
                            FunctionHelpers.NoOpConsumer noOp;
                            // The peek stages run in this order: ErrorMapper, the state map's
                            // pipeline consumer, the campaign listener, then the inspector. The
                            // last stage sends errors to ErrorConsumer, after which onErrorResume
                            // applies Fallbacks.TO_EMPTY.
                            PeekOperator peek = new PeekOperator<>(fetched, mapper, noOp = FunctionHelpers.NO_OP);
                            PipelineConsumer pipelineConsumer = new PipelineConsumer(stateMap, 1);
                            PeekOperator peek1 = new PeekOperator<>(peek, pipelineConsumer, noOp);
                            CampaignListener listener = stateMap.listener;
                            Objects.requireNonNull(listener);
                            ListenerConsumer listenerConsumer = new ListenerConsumer(listener);
                            PeekOperator peek2 = new PeekOperator<>(peek1, listenerConsumer, noOp);
                            CampaignInspector inspector = stateMap.inspector;
                            Objects.requireNonNull(inspector);
                            InspectorConsumer inspectorConsumer = new InspectorConsumer(inspector, 1);
                            PeekOperator peek3 = new PeekOperator<>(peek2, inspectorConsumer, noOp);
                            ErrorConsumer errorConsumer = ErrorConsumer.INSTANCE;
                            result = new PeekOperator<>(peek3, noOp, errorConsumer).onErrorResume(Fallbacks.TO_EMPTY);
                        }
                        return result;
                    }
            }
        }

	@Override
        public final Object execute() {
            PayloadSender triggerFactory = (PayloadSender) this.payload;
            Iterable iterable = (Iterable) this.extra;
            // The sender's store marks these events processed. Null is returned because no result
            // is expected here.
            triggerFactory.store.markProcessed(iterable);
            return null;
        }

	@Override
        public final void invoke(Object obj) {
            // Type 1 passes an Exception from extra, and any other type passes a String. Both go
            // to static methods along with payload and the argument.
            switch (this.type) {
                case 1:
                    com.applovin.exoplayer2.a.a_2.x((com.applovin.exoplayer2.a.b_2.a_2) this.payload, (Exception) this.extra,
                            (com.applovin.exoplayer2.a.b_2) obj);
                    return;
                default:
                    com.applovin.exoplayer2.a.a_2.c((com.applovin.exoplayer2.a.b_2.a_2) this.payload, (String) this.extra,
                            (com.applovin.exoplayer2.a.b_2) obj);
                    return;
            }
        }

	@Override
	public final void onPaidEvent(AdValue adValue) {
		BannerAdListener bannerListener = (BannerAdListener) payload;
            BaseAdView baseAdView = (AdView) extra;
            Objects.requireNonNull(bannerListener);
            Log.d("AcmeAdmob", "OnPaidEvent banner:" + adValue.getValueMicros());
            // The final 1 is passed through as given, with the banner's ad unit id and mediation
            // adapter class name.
            AdTracker.trackPaidEvent(bannerListener.adManager.context, adValue, baseAdView.getAdUnitId(), baseAdView.getResponseInfo().getMediationAdapterClassName(), 1);
	}

    @Override
    public final boolean test(Object obj) {
        StateHolder stateHolder = (StateHolder) this.payload;
        EventSource eventSource = (EventSource) this.extra;
        CounterState counterState = (CounterState) obj;
        CounterStore store = StateHolder.DEFAULT_STORE;
        // Passes when the state holder matches the counter for this source, or when the count is
        // still under the source's limit. A count of 2 with a limit of 3 passes. A count of 3 with
        // a limit of 3 passes only on a match.
        return stateHolder.matches(counterState, eventSource) || counterState.getCount() < eventSource.getLimit();
    }

    @Override
    public final Object then(Task task) {
        switch (this.type) {
            default:
                com.google.firebase.remoteconfig.internal.b_2 configFetchHandler = (com.google.firebase.remoteconfig.internal.b_2) this.payload;
                Map map = (Map) this.extra;
                int[] intervals = com.google.firebase.remoteconfig.internal.b_2.k;
                // Any type other than 7 hands the task, 0L and the map from extra to b on the
                // payload and returns what it gives.
                return configFetchHandler.b(task, 0L, map);
            case 7:
                SessionRegistry registry = (SessionRegistry) this.payload;
                String session = (String) this.extra;
                // The session is removed under the registry's own lock, and the same task is
                // returned, so the chain continues with its result.
                synchronized (registry) {
                    registry.pending.remove(session);
                }
                return task;
        }
    }
}
