// Stand-in for Firebase In-App Messaging's MessagesProto.CardMessage, as the app names it: title,
// body, background colour, primary and secondary actions with their buttons, and the portrait
// (primary) and landscape (secondary) images of a card; a missing part reads as empty.
package app.campaignproto;

/**
 * Holds a card's nine parts as given, unchecked; each getter swaps an unset part for
 * MessageContent's DEFAULT Text, Action or Button, or for "" with strings, while the has methods
 * tell an unset part from a set one.
 */
public final class CardContent {

    private final MessageContent.Text title;
    private final MessageContent.Text body;
    private final String backgroundColor;
    private final MessageContent.Action primaryAction;
    private final MessageContent.Button primaryActionButton;
    private final MessageContent.Action secondaryAction;
    private final MessageContent.Button secondaryActionButton;
    private final String primaryImageUrl;
    private final String secondaryImageUrl;

    public CardContent(MessageContent.Text title, MessageContent.Text body, String backgroundColor,
            MessageContent.Action primaryAction, MessageContent.Button primaryActionButton,
            MessageContent.Action secondaryAction, MessageContent.Button secondaryActionButton,
            String primaryImageUrl, String secondaryImageUrl) {
        this.title = title;
        this.body = body;
        this.backgroundColor = backgroundColor;
        this.primaryAction = primaryAction;
        this.primaryActionButton = primaryActionButton;
        this.secondaryAction = secondaryAction;
        this.secondaryActionButton = secondaryActionButton;
        this.primaryImageUrl = primaryImageUrl;
        this.secondaryImageUrl = secondaryImageUrl;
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

    public String getBackgroundColor() {
        return backgroundColor != null ? backgroundColor : "";
    }

    public boolean hasPrimaryAction() {
        return primaryAction != null;
    }

    public MessageContent.Action getPrimaryAction() {
        return primaryAction != null ? primaryAction : MessageContent.Action.DEFAULT;
    }

    public boolean hasPrimaryActionButton() {
        return primaryActionButton != null;
    }

    public MessageContent.Button getPrimaryActionButton() {
        return primaryActionButton != null ? primaryActionButton : MessageContent.Button.DEFAULT;
    }

    public boolean hasSecondaryAction() {
        return secondaryAction != null;
    }

    public MessageContent.Action getSecondaryAction() {
        return secondaryAction != null ? secondaryAction : MessageContent.Action.DEFAULT;
    }

    public boolean hasSecondaryActionButton() {
        return secondaryActionButton != null;
    }

    public MessageContent.Button getSecondaryActionButton() {
        return secondaryActionButton != null ? secondaryActionButton : MessageContent.Button.DEFAULT;
    }

    public String getPrimaryImageUrl() {
        return primaryImageUrl != null ? primaryImageUrl : "";
    }

    public String getSecondaryImageUrl() {
        return secondaryImageUrl != null ? secondaryImageUrl : "";
    }

    @Override
    public String toString() {
        // Shows only title and body, unlike a generated protobuf message, whose toString prints
        // each of its set fields.
        return "Card{title=" + title + ", body=" + body + "}";
    }
}
