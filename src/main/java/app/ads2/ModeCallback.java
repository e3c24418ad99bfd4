/*
 * Routes callbacks for several features to an owner fixed at construction. These cover face-scan
 * errors, cleanup of expired events, in-app campaign filtering by past impressions and by trigger
 * event, a lazily supplied value, and ad revenue. apply and onAdRevenuePaid branch on kind, while
 * the other methods read only owner, which must match the cast in each method. test treats owner
 * as the event name to match rather than as an object to call.
 */
package app.ads2;

import android.app.Activity;
import android.database.Cursor;

import com.ads.control.applovin.AppOpenMax;
import com.zenrarix.aigenerate.activity.MainActivityOp3;
import com.applovin.exoplayer2.h.s_2;
import com.applovin.exoplayer2.h.u_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import java.util.Objects;

import campaigns.CampaignContent;
import app.function.ThrowingConsumer;
import logging.DebugLog;
import enums.EnumInts;
import filters.Filters;
import flattening.IterableFlow;
import functional.Lambdas;
import functions.Condition;
import functions.Consumer;
import inapp.CampaignAction;
import inapp.ImpressionStore;
import inapp.LazyValue;
import inapp.StateMap;
import lambdas.ContentMapper;
import mappers.Mappers;
import maybes.FilteredMaybe;
import maybes.MappedMaybe;
import messaging.MessageLog;
import metrics.DropStats;
import providers.LazyProvider;
import providers.ValueSource;
import reactive.MaybeValue;
import singles.AnySingle;
import singles.ConstantSingle;
import singles.FallbackSingle;
import singles.PeekingSingle;
import storage.EventStore;
import streams.MappedStream;
import streams.MatchingStream;
import app.tracking.AdTracker;
import triggers.Trigger;

public final class ModeCallback implements MaxAdRevenueListener, ThrowingConsumer,
        com.applovin.exoplayer2.l.p_2.a_2, s_2.a_2, EventStore.Operation, Consumer, Condition,
        LazyProvider.ReadyHandler {
    public final int kind;
    public final Object owner;

    public ModeCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        // accept ignores kind. owner is always a MainActivityOp3 and value a Throwable.
        MainActivityOp3 activity = (MainActivityOp3) owner;
        Throwable error = (Throwable) value;
        // isScanningAll is reset on every error; the message is only logged, not shown.
        activity.isScanningAll = false;
        DebugLog.INSTANCE.log("scanFaceAndUpdateUI " + error.getMessage());
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 5: {
                EventStore store = (EventStore) owner;
                Cursor cursor = (Cursor) value;
                // Each row from the cursor's current position onward is read as an int in column 0
                // and a string in column 1. Each is then recorded as a loss with reason
                // MESSAGE_TOO_OLD; an empty cursor records nothing.
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String name = cursor.getString(1);
                    store.recordLoss(id, DropStats.Reason.MESSAGE_TOO_OLD, name);
                }
                return null;
            }
            default: {
                StateMap manager = (StateMap) owner;
                CampaignContent content = (CampaignContent) value;
                MaybeValue result;
                // Test campaigns skip the impression check and are returned as they are.
                if (content.isTestCampaign()) {
                    result = MaybeValue.of(content);
                } else {
                    ImpressionStore store = manager.impressionStore;
                    String campaignId;
                    // Any payload case other than 1 is read as an experiment payload here, unlike
                    // KindCallback.test, which returns false for cases other than 1 and 2.
                    if (EnumInts.same(content.getPayloadCase(), 1)) {
                        campaignId = content.getStandardPayload().getCampaignId();
                    } else {
                        campaignId = content.getExperimentPayload().getCampaignId();
                    }
                    // Passes the content on only when its campaign id is not among the stored impressions.
                    MaybeValue impressions = store.loadImpressions();
                    MappedMaybe impressionList = new MappedMaybe<>(impressions, androidx.room.g_2.u);
                    IterableFlow impressionFlow = new IterableFlow<>(impressionList);
                    MappedStream campaignIds = new MappedStream<>(impressionFlow, Mappers.TO_CAMPAIGN_ID);
                    // A null campaign id throws NullPointerException here, before the chain is
                    // built.
                    Objects.requireNonNull(campaignId, "element is null");
                    Lambdas.EqualsPredicate sameId = new Lambdas.EqualsPredicate<>(campaignId);
                    MatchingStream matches = new MatchingStream<>(campaignIds, sameId);
                    // seen reports whether any stored impression carries campaignId, and
                    // FallbackSingle pairs it with notSeen through fallback. CampaignAction peeks
                    // at the boolean, and FilteredMaybe keeps it only when it is false. Example:
                    // stored ids a and b with campaignId b give true and an empty result;
                    // campaignId c gives false, which toContent maps to the result.
                    AnySingle seen = new AnySingle<>(matches);
                    Objects.requireNonNull(Boolean.FALSE, "item is null");
                    ConstantSingle notSeen = new ConstantSingle<>();
                    Lambdas.ConstantFunction fallback = new Lambdas.ConstantFunction<>(notSeen);
                    FallbackSingle safeSeen = new FallbackSingle<>(seen, fallback);
                    CampaignAction action = new CampaignAction(content, 1);
                    PeekingSingle checkedSeen = new PeekingSingle<>(safeSeen, action);
                    FilteredMaybe unseen = new FilteredMaybe<>(checkedSeen, Filters.IS_FALSE);
                    ContentMapper toContent = new ContentMapper(content, 7);
                    result = new MappedMaybe<>(unseen, toContent);
                }
                return result;
            }
        }
    }

    @Override
    public void onReady(ValueSource source) {
        LazyValue holder = (LazyValue) owner;
        // Stores the value the source supplies on the holder.
        holder.value = source.get();
    }

    @Override
    public s_2 createProgressiveMediaExtractor() {
        // Forwards owner, cast, to a static factory and returns what it builds.
        return u_2.a_2.b((com.applovin.exoplayer2.e.l_2) owner);
    }

    @Override
    public void invoke(Object listener) {
        com.applovin.exoplayer2.a.a_2.c0((com.applovin.exoplayer2.a.b_2.a_2) owner, (com.applovin.exoplayer2.a.b_2) listener);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        switch (kind) {
            case 0:
                // Kind 0 expects owner to be an Activity and passes source value 3. Any other kind
                // expects an AppOpenMax and reports against its currentActivity with source value
                // 5.
                AdTracker.trackRevenue((Activity) owner, ad, 3);
                break;
            default:
                AdTracker.trackRevenue(((AppOpenMax) owner).currentActivity, ad, 5);
                break;
        }
    }

    @Override
    public boolean test(Object value) {
        String event = (String) owner;
        CampaignContent content = (CampaignContent) value;
        // A test campaign matches ON_FOREGROUND without any trigger. Otherwise a trigger matches
        // when its type name or its event name equals the event. Example: event ON_FOREGROUND with
        // a trigger of that type logs the match and returns true, while no matching trigger
        // returns false.
        if (event.equals("ON_FOREGROUND") && content.isTestCampaign()) {
            return true;
        }
        for (Trigger trigger : content.getTriggers()) {
            if (trigger.getTriggerType().toString().equals(event) || trigger.getEvent().getName().equals(event)) {
                MessageLog.info(String.format("The event %s is contained in the list of triggers", event));
                return true;
            }
        }
        return false;
    }
}
