// Stand-in for Firebase In-App Messaging's MessagesProto.ImageOnlyMessage, as the app names it: the
// image of an image-only message and where a click leads; a missing part reads as empty.
package app.campaignproto;

public final class ImageOnlyContent {

    private final String imageUrl;
    private final MessageContent.Action action;

    public ImageOnlyContent(String imageUrl, MessageContent.Action action) {
        this.imageUrl = imageUrl;
        this.action = action;
    }

    public String getImageUrl() {
        return imageUrl != null ? imageUrl : "";
    }

    public boolean hasAction() {
        return action != null;
    }

    public MessageContent.Action getAction() {
        return action != null ? action : MessageContent.Action.DEFAULT;
    }

    @Override
    public String toString() {
        return "ImageOnly{" + imageUrl + "}";
    }
}
