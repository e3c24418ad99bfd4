// Stand-in for Firebase In-App Messaging's model BannerMessage, as the app names it: a banner:
// title, body (may be null), image (may be null), action (may be null) and background colour.
package app.messagemodel;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public final class BannerModel extends EventRecord {

    public final TextModel title;
    public final TextModel body;
    public final ImageModel image;
    public final ActionModel action;
    public final String backgroundColor;

    /** accessTag is unused (the SDK's constructor marker); pass null. */
    public BannerModel(CampaignInfo campaignInfo, TextModel title, TextModel body, ImageModel image,
            ActionModel action, String backgroundColor, Map<String, String> data, Object accessTag) {
        super(campaignInfo, MessageType.BANNER, data);
        this.title = title;
        this.body = body;
        this.image = image;
        this.action = action;
        this.backgroundColor = backgroundColor;
    }
}
