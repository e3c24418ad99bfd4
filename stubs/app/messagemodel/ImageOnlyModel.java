// Stand-in for Firebase In-App Messaging's model ImageOnlyMessage, as the app names it: an image-
// only message: the image and the action of a click (may be null).
package app.messagemodel;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public final class ImageOnlyModel extends EventRecord {

    public final ImageModel image;
    public final ActionModel action;

    /** accessTag is unused (the SDK's constructor marker); pass null. */
    public ImageOnlyModel(CampaignInfo campaignInfo, ImageModel image, ActionModel action, Map<String,
            String> data, Object accessTag) {
        super(campaignInfo, MessageType.IMAGE_ONLY, data);
        this.image = image;
        this.action = action;
    }
}
