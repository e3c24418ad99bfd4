// Stand-in for Firebase In-App Messaging's MessagesProto.BannerMessage, as the app names it: title,
// body, image, action and background colour of a banner; a missing part reads as empty.
package app.campaignproto;

/**
 * Holds a banner's parts as given; each getter swaps an unset part for MessageContent's DEFAULT
 * Text or Action or for "", and toString shows only title and body, unlike a generated protobuf
 * message.
 */
public final class BannerContent {

    private final MessageContent.Text title;
    private final MessageContent.Text body;
    private final String imageUrl;
    private final MessageContent.Action action;
    private final String backgroundColor;

    public BannerContent(MessageContent.Text title, MessageContent.Text body, String imageUrl,
            MessageContent.Action action, String backgroundColor) {
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
        this.action = action;
        this.backgroundColor = backgroundColor;
    }

    public boolean hasTitle() {
        return title != null;
    }

    public MessageContent.Text getTitle() {
        return title != null ? title : MessageContent.Text.DEFAULT;
    }

    public boolean hasBody() {
        return body != null;
    }

    public MessageContent.Text getBody() {
        return body != null ? body : MessageContent.Text.DEFAULT;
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

    public String getBackgroundColor() {
        return backgroundColor != null ? backgroundColor : "";
    }

    @Override
    public String toString() {
        return "Banner{title=" + title + ", body=" + body + "}";
    }
}
