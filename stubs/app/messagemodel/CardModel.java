// Stand-in for Firebase In-App Messaging's model CardMessage, as the app names it: a card: title,
// body (may be null), portrait and landscape images (either may be null), background colour, and
// primary and secondary (may be null) actions.
package app.messagemodel;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public final class CardModel extends EventRecord {

    public final TextModel title;
    public final TextModel body;
    public final ImageModel portraitImage;
    public final ImageModel landscapeImage;
    public final String backgroundColor;
    public final ActionModel primaryAction;
    public final ActionModel secondaryAction;

    /** accessTag is unused (the SDK's constructor marker); pass null. */
    public CardModel(CampaignInfo campaignInfo, TextModel title, TextModel body,
            ImageModel portraitImage, ImageModel landscapeImage, String backgroundColor,
            ActionModel primaryAction, ActionModel secondaryAction, Map<String, String> data,
            Object accessTag) {
        super(campaignInfo, MessageType.CARD, data);
        this.title = title;
        this.body = body;
        this.portraitImage = portraitImage;
        this.landscapeImage = landscapeImage;
        this.backgroundColor = backgroundColor;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
