// Stand-in for Firebase In-App Messaging's model ModalMessage, as the app names it: a modal: title,
// body, image and action (each but the title may be null) and background colour.
package app.messagemodel;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public final class ModalModel extends EventRecord {

    public final TextModel title;
    public final TextModel body;
    public final ImageModel image;
    public final ActionModel action;
    public final String backgroundColor;

    /** accessTag is unused (the SDK's constructor marker); pass null. */
    public ModalModel(CampaignInfo campaignInfo, TextModel title, TextModel body, ImageModel image,
            ActionModel action, String backgroundColor, Map<String, String> data, Object accessTag) {
        super(campaignInfo, MessageType.MODAL, data);
        this.title = title;
        this.body = body;
        this.image = image;
        this.action = action;
        this.backgroundColor = backgroundColor;
    }
}
