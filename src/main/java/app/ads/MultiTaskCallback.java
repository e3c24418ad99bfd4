/*
 * Implements six callback interfaces in one object, and each method casts the captured target and
 * extra to the types its caller needs. onPaidEvent logs rewarded-interstitial revenue, and invoke
 * hands its argument and both captured objects to a static helper. onSuccess sends a click event,
 * and then may reroute an intent through a service. apply is the only method that reads kind: it
 * checks for stored events of a context, decodes an in-app messaging campaign into a display
 * model, or builds the source chain for a limit check. Creators must pair target, extra and kind
 * with the interface this object is registered under.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.exoplayer2.ak;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

import app.activity.callback.MultiTypeCallback;
import app.campaign.CampaignRecord;
import app.campaignproto.BannerContent;
import app.campaignproto.CardContent;
import app.campaignproto.EventType;
import app.campaignproto.ExperimentData;
import app.campaignproto.ImageOnlyContent;
import app.campaignproto.MessageContent;
import app.campaignproto.ModalContent;
import app.checks.Checks;
import app.cloudmessaging.ServiceStarter;
import app.cloudmessaging.TaskExecutors;
import app.enums.EnumHelper;
import app.events.MultiCaseHandler;
import app.functions.Consumer;
import app.logging.MessageLog;
import app.messagemodel.ActionModel;
import app.messagemodel.BannerModel;
import app.messagemodel.CampaignInfo;
import app.messagemodel.CardModel;
import app.messagemodel.EventRecord;
import app.messagemodel.ImageModel;
import app.messagemodel.ImageOnlyModel;
import app.messagemodel.LimitRule;
import app.messagemodel.ModalModel;
import app.messagemodel.ModelConverter;
import app.messagemodel.TextModel;
import app.messagemodel.TriggeredRecord;
import app.messagemodel.UnsupportedMessage;
import app.messaging.BackgroundTaskRunner;
import app.messaging.EventSender;
import app.messaging.LimitChecker;
import app.messaging.LimitTable;
import app.messaging.MessagePipeline;
import app.operators.ChainedSource;
import app.operators.DefaultingSource;
import app.operators.FilteredSource;
import app.operators.MappedSource;
import app.persistence.EventStore;
import app.reactive.OptionalSource;
import app.reactive.ValueSource;
import app.sources.EmptySource;
import app.tracking.AdTracker;
import app.transport.EventContext;

/**
 * Shared callback; {@code kind} selects which of the captured objects' logic runs.
 */
public final class MultiTaskCallback implements OnPaidEventListener, com.applovin.exoplayer2.l.p_2.a_2, EventStore.DbFunction, Consumer,
        OnSuccessListener, Continuation {
    /**
     * Read only by apply: 2 picks the event-existence check, 3 the campaign decoding, and any
     * other value the limit-counter chain.
     */
    public final int kind;
    /**
     * Cast to a different type in each method and apply case, so its runtime type must suit the
     * path that will run.
     */
    public final Object target;
    /**
     * Second captured object, cast per path like target, for example to the RewardedInterstitialAd
     * in onPaidEvent and to the Intent in then.
     */
    public final Object extra;

    public MultiTaskCallback(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Context context = (Context) this.target;
        // Both the ad unit id and the mediation adapter class name come from this captured ad, not
        // from the AdValue.
        RewardedInterstitialAd rewardedInterstitialAd = (RewardedInterstitialAd) this.extra;
        Log.d("AperoAdmob", "OnPaidEvent Reward:" + adValue.getValueMicros());
        AdTracker.logPaidEvent(context, adValue, rewardedInterstitialAd.getAdUnitId(), rewardedInterstitialAd.getResponseInfo().getMediationAdapterClassName(), 4);
    }

    @Override
    public final void invoke(Object obj) {
        // The argument is cast like the captured objects, and all three go to the static helper in
        // the order target, extra, argument.
        com.applovin.exoplayer2.a.a_2.g0((com.applovin.exoplayer2.a.b_2.a_2) this.target, (ak) this.extra, (com.applovin.exoplayer2.a.b_2) obj);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                {
                    EventStore store = (EventStore) this.target;
                    EventContext requirements = (EventContext) this.extra;
                    SQLiteDatabase db = (SQLiteDatabase) obj;
                    // A null id short-circuits to FALSE without touching the events table.
                    Long result = store.getContextId(db, requirements);
                    return result == null ? Boolean.FALSE
                            : (Boolean) EventStore.withCursor(store.getDatabase()
                            .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{result.toString()}),
                            MultiTypeCallback.VARIANT_7);
                }
            case 3:
                {
                    MessagePipeline pipeline = (MessagePipeline) this.target;
                    String eventName = (String) this.extra;
                    CampaignRecord campaign = (CampaignRecord) obj;
                    String campaignId;
                    String campaignName;
                    // Payload case 1 holds id and name directly and case 2 holds them in the
                    // experiment payload. Any other case returns the empty source, so that
                    // campaign produces no message.
                    if (EnumHelper.isSame(campaign.getPayloadCase(), 1)) {
                        campaignId = campaign.getStandardPayload().getCampaignId();
                        campaignName = campaign.getStandardPayload().getCampaignName();
                    } else {
                        if (!EnumHelper.isSame(campaign.getPayloadCase(), 2)) {
                            return EmptySource.INSTANCE;
                        }
                        campaignId = campaign.getExperimentPayload().getCampaignId();
                        campaignName = campaign.getExperimentPayload().getCampaignName();
                        // Only experiment campaigns that are not test campaigns hand their
                        // experiment data to the background runner's executor; decoding continues
                        // here either way.
                        if (!campaign.isTestCampaign()) {
                            BackgroundTaskRunner runner = pipeline.backgroundRunner;
                            ExperimentData experimentData = campaign.getExperimentPayload().getExperimentData();
                            runner.executor.execute(new com.applovin.exoplayer2.d.a0_2(runner, experimentData, 5));
                        }
                    }
                    MessageContent content = campaign.getContent();
                    boolean isTestMessage = campaign.isTestCampaign();
                    Map<String, String> data = campaign.getData();
                    // Content, id and name are required before any model is built, whichever
                    // payload case supplied them.
                    Checks.checkNotNull(content, "FirebaseInAppMessaging content cannot be null.");
                    Checks.checkNotNull(campaignId, "FirebaseInAppMessaging campaign id cannot be null.");
                    Checks.checkNotNull(campaignName, "FirebaseInAppMessaging campaign name cannot be null.");
                    // The whole content is logged before decoding, so a later validation exception
                    // still leaves it in the debug log.
                    MessageLog.debug("Decoding message: " + content.toString());
                    CampaignInfo campaignInfo = new CampaignInfo(campaignId, campaignName, isTestMessage);
                    // The ordinal picks the model: 0 banner, 1 modal, 2 image-only, 3 card, and
                    // any other value an unsupported message.
                    int contentCase = EnumHelper.ordinal(content.getContentCase());
                    // Declared outside the branches. The card branch may fill secondaryImageUrl
                    // and the image-only branch may fill imageOnlyAction; otherwise both stay
                    // null.
                    String secondaryImageUrl = null;
                    ActionModel imageOnlyAction = null;
                    EventRecord message;
                    if (contentCase != 0) {
                        if (contentCase != 1) {
                            if (contentCase != 2) {
                                if (contentCase != 3) {
                                    // Unsupported content still yields a message so that the final
                                    // type check can turn it into the empty source.
                                    message = new UnsupportedMessage(new CampaignInfo(campaignId, campaignName, isTestMessage), MessageType.UNSUPPORTED, data);
                                } else {
                                    // A card needs a title, a primary action with a button, a
                                    // background colour and at least one image. Body and secondary
                                    // action are optional, but a secondary action must have a
                                    // button.
                                    CardContent card = content.getCard();
                                    TextModel title;
                                    if (card.hasTitle()) {
                                        title = ModelConverter.convertText(card.getTitle());
                                    } else {
                                        title = null;
                                    }
                                    TextModel body = card.hasBody() ? ModelConverter.convertText(card.getBody()) : null;
                                    String backgroundColor;
                                    // An empty colour becomes null here and is rejected by the
                                    // background colour check below.
                                    if (!TextUtils.isEmpty(card.getBackgroundColor())) {
                                        backgroundColor = card.getBackgroundColor();
                                    } else {
                                        backgroundColor = null;
                                    }
                                    ActionModel primaryAction;
                                    // An action is built when either the action or its button is
                                    // present, so a card that only sets a button still gets an
                                    // ActionModel.
                                    if (!card.hasPrimaryAction() && !card.hasPrimaryActionButton()) {
                                        primaryAction = null;
                                    } else {
                                        primaryAction = ModelConverter.convertAction(card.getPrimaryAction(), card.getPrimaryActionButton());
                                    }
                                    ActionModel secondaryAction;
                                    if (!card.hasSecondaryAction() && !card.hasSecondaryActionButton()) {
                                        secondaryAction = null;
                                    } else {
                                        secondaryAction = ModelConverter.convertAction(card.getSecondaryAction(), card.getSecondaryActionButton());
                                    }
                                    ImageModel primaryImage;
                                    if (!TextUtils.isEmpty(card.getPrimaryImageUrl())) {
                                        String imageUrl = card.getPrimaryImageUrl();
                                        if (TextUtils.isEmpty(imageUrl)) {
                                            imageUrl = null;
                                        }
                                        if (TextUtils.isEmpty(imageUrl)) {
                                            throw new IllegalArgumentException("ImageData model must have an imageUrl");
                                        }
                                        primaryImage = new ImageModel(imageUrl);
                                    } else {
                                        primaryImage = null;
                                    }
                                    ImageModel secondaryImage;
                                    if (!TextUtils.isEmpty(card.getSecondaryImageUrl())) {
                                        String imageUrl = card.getSecondaryImageUrl();
                                        if (!TextUtils.isEmpty(imageUrl)) {
                                            secondaryImageUrl = imageUrl;
                                        }
                                        if (TextUtils.isEmpty(secondaryImageUrl)) {
                                            throw new IllegalArgumentException("ImageData model must have an imageUrl");
                                        }
                                        secondaryImage = new ImageModel(secondaryImageUrl);
                                    } else {
                                        secondaryImage = null;
                                    }
                                    // Validation runs after every part is converted, so an
                                    // exception from ModelConverter surfaces before any of these
                                    // rule violations.
                                    if (primaryAction == null) {
                                        throw new IllegalArgumentException("Card model must have a primary action");
                                    }
                                    if (primaryAction.button == null) {
                                        throw new IllegalArgumentException("Card model must have a primary action button");
                                    }
                                    if (secondaryAction != null && secondaryAction.button == null) {
                                        throw new IllegalArgumentException("Card model secondary action must be null or have a button");
                                    }
                                    if (title == null) {
                                        throw new IllegalArgumentException("Card model must have a title");
                                    }
                                    // Example: a card with only a secondary image URL passes,
                                    // while one with both URLs empty fails here.
                                    if (primaryImage == null && secondaryImage == null) {
                                        throw new IllegalArgumentException("Card model must have at least one image");
                                    }
                                    if (TextUtils.isEmpty(backgroundColor)) {
                                        throw new IllegalArgumentException("Card model must have a background color");
                                    }
                                    message = new CardModel(campaignInfo, title, body, primaryImage, secondaryImage, backgroundColor, primaryAction, secondaryAction, data, null);
                                }
                            } else {
                                // An image-only message must have an image URL; its action is
                                // optional and is built from the action alone, with no button
                                // argument.
                                ImageOnlyContent imageOnly = content.getImageOnly();
                                ImageModel image;
                                if (!TextUtils.isEmpty(imageOnly.getImageUrl())) {
                                    String imageUrl = imageOnly.getImageUrl();
                                    if (TextUtils.isEmpty(imageUrl)) {
                                        imageUrl = null;
                                    }
                                    if (TextUtils.isEmpty(imageUrl)) {
                                        throw new IllegalArgumentException("ImageData model must have an imageUrl");
                                    }
                                    image = new ImageModel(imageUrl);
                                } else {
                                    image = null;
                                }
                                if (imageOnly.hasAction()) {
                                    imageOnlyAction = ModelConverter.actionBuilder(imageOnly.getAction()).build();
                                }
                                if (image == null) {
                                    throw new IllegalArgumentException("ImageOnly model must have image data");
                                }
                                message = new ImageOnlyModel(campaignInfo, image, imageOnlyAction, data, null);
                            }
                        } else {
                            // A modal needs a title and a background colour; body, image and
                            // action are optional, but an action must carry a button.
                            ModalContent modal = content.getModal();
                            String backgroundColor;
                            if (!TextUtils.isEmpty(modal.getBackgroundColor())) {
                                backgroundColor = modal.getBackgroundColor();
                            } else {
                                backgroundColor = null;
                            }
                            ImageModel image;
                            if (!TextUtils.isEmpty(modal.getImageUrl())) {
                                String imageUrl = modal.getImageUrl();
                                if (TextUtils.isEmpty(imageUrl)) {
                                    imageUrl = null;
                                }
                                if (TextUtils.isEmpty(imageUrl)) {
                                    throw new IllegalArgumentException("ImageData model must have an imageUrl");
                                }
                                image = new ImageModel(imageUrl);
                            } else {
                                image = null;
                            }
                            ActionModel action;
                            // Unlike the card branch, an action button without hasAction is
                            // ignored and the modal gets no action.
                            if (modal.hasAction()) {
                                action = ModelConverter.convertAction(modal.getAction(), modal.getActionButton());
                            } else {
                                action = null;
                            }
                            TextModel body = modal.hasBody() ? ModelConverter.convertText(modal.getBody()) : null;
                            TextModel title;
                            if (modal.hasTitle()) {
                                title = ModelConverter.convertText(modal.getTitle());
                            } else {
                                title = null;
                            }
                            if (title == null) {
                                throw new IllegalArgumentException("Modal model must have a title");
                            }
                            if (action != null && action.button == null) {
                                throw new IllegalArgumentException("Modal model action must be null or have a button");
                            }
                            if (TextUtils.isEmpty(backgroundColor)) {
                                throw new IllegalArgumentException("Modal model must have a background color");
                            }
                            message = new ModalModel(campaignInfo, title, body, image, action, backgroundColor, data, null);
                        }
                    } else {
                        // A banner needs a title and a background colour; image, body and action
                        // are optional, and the action is built from the action alone.
                        BannerContent banner = content.getBanner();
                        String backgroundColor;
                        if (!TextUtils.isEmpty(banner.getBackgroundColor())) {
                            backgroundColor = banner.getBackgroundColor();
                        } else {
                            backgroundColor = null;
                        }
                        ImageModel image;
                        if (!TextUtils.isEmpty(banner.getImageUrl())) {
                            String imageUrl = banner.getImageUrl();
                            if (TextUtils.isEmpty(imageUrl)) {
                                imageUrl = null;
                            }
                            if (TextUtils.isEmpty(imageUrl)) {
                                throw new IllegalArgumentException("ImageData model must have an imageUrl");
                            }
                            image = new ImageModel(imageUrl);
                        } else {
                            image = null;
                        }
                        ActionModel action = banner.hasAction() ? ModelConverter.actionBuilder(banner.getAction()).build() : null;
                        TextModel body = banner.hasBody() ? ModelConverter.convertText(banner.getBody()) : null;
                        TextModel title;
                        if (banner.hasTitle()) {
                            title = ModelConverter.convertText(banner.getTitle());
                        } else {
                            title = null;
                        }
                        if (title == null) {
                            throw new IllegalArgumentException("Banner model must have a title");
                        }
                        if (TextUtils.isEmpty(backgroundColor)) {
                            throw new IllegalArgumentException("Banner model must have a background color");
                        }
                        message = new BannerModel(campaignInfo, title, body, image, action, backgroundColor, data, null);
                    }
                    // Example: a modal decoded for event name "app_open" comes back as an optional
                    // source holding TriggeredRecord(modal, "app_open"), while unsupported content
                    // comes back as the empty source.
                    return message.messageType.equals(MessageType.UNSUPPORTED) ? EmptySource.INSTANCE : OptionalSource.of(new TriggeredRecord(message, eventName));
                }
            default:
                {
                    // Builds the source chain for one limit rule. It starts from the table's
                    // counter for the rule key and filters it with a lambda built from checker and
                    // rule. DefaultingSource then pairs it with a fresh default counter, the
                    // result is mapped together with table and rule, and a handler from the
                    // checker ends the chain.
                    LimitChecker checker = (LimitChecker) this.target;
                    LimitRule rule = (LimitRule) this.extra;
                    LimitTable table = (LimitTable) obj;
                    // getOrDefault evaluates its argument eagerly, so createDefaultCounter runs
                    // here even when the table already has the key.
                    ValueSource storedCounter = ValueSource.of(table.getOrDefault(rule.getLimitKey(), checker.createDefaultCounter()));
                    MultiCaseLambda filter = new MultiCaseLambda(checker, rule, 5);
                    FilteredSource filtered = new FilteredSource<>(storedCounter, filter);
                    ValueSource defaultCounter = ValueSource.of(checker.createDefaultCounter());
                    DefaultingSource withDefault = new DefaultingSource<>(filtered, defaultCounter);
                    MultiCaseMapper mapper = new MultiCaseMapper(table, rule, 5);
                    MappedSource mapped = new MappedSource<>(withDefault, mapper);
                    MultiCaseHandler handler = new MultiCaseHandler(checker, 10);
                    return new ChainedSource<>(mapped, handler);
                }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Sends a click event built from the record and the string result through the transport.
        EventSender sender = (EventSender) this.target;
        EventRecord record = (EventRecord) this.extra;
        // The string is the result of the task this listener is attached to.
        String result = (String) obj;
        EventSender.EventTransport transport = sender.transport;
        byte[] payload = sender.buildEvent(record, result, EventType.CLICK_EVENT_TYPE).toBytes();
        transport.logEvent(payload);
    }

    @Override
    public final Object then(Task fetch) {
        // The version test runs first, so below Android O the task result is never read; otherwise
        // getResult needs fetch to have succeeded with an Integer. Any other outcome returns fetch
        // itself, so its result passes through unchanged.
        Context context = (Context) this.target;
        Intent intent = (Intent) this.extra;
        // Result code 402 on Android O+ means the intent has to be delivered through the service instead.
        return PlatformVersion.isAtLeastO() && ((Integer) fetch.getResult()).intValue() == 402
                ? ServiceStarter.sendToService(context, intent).continueWith(TaskExecutors.DEFAULT, androidx.room.h_2.t) : fetch;
    }
}
