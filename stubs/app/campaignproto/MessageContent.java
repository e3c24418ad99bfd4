// Stand-in for Firebase In-App Messaging's MessagesProto.Content, as the app names it: the content
// of an in-app message, one of a banner, a modal, an image-only message or a card; Text, Action
// and Button are its parts (an unset part reads as the empty DEFAULT one).
package app.campaignproto;

public final class MessageContent {

    private final ContentCase contentCase;
    private final Object content;

    public MessageContent(BannerContent banner) {
        this(ContentCase.BANNER, banner);
    }

    public MessageContent(ModalContent modal) {
        this(ContentCase.MODAL, modal);
    }

    public MessageContent(ImageOnlyContent imageOnly) {
        this(ContentCase.IMAGE_ONLY, imageOnly);
    }

    public MessageContent(CardContent card) {
        this(ContentCase.CARD, card);
    }

    private MessageContent(ContentCase contentCase, Object content) {
        this.contentCase = content == null ? ContentCase.CONTENT_NOT_SET : contentCase;
        this.content = content;
    }

    public ContentCase getContentCase() {
        return contentCase;
    }

    /** The banner, or null when the content is not one. */
    public BannerContent getBanner() {
        return contentCase == ContentCase.BANNER ? (BannerContent) content : null;
    }

    /** The modal, or null when the content is not one. */
    public ModalContent getModal() {
        return contentCase == ContentCase.MODAL ? (ModalContent) content : null;
    }

    /** The image-only message, or null when the content is not one. */
    public ImageOnlyContent getImageOnly() {
        return contentCase == ContentCase.IMAGE_ONLY ? (ImageOnlyContent) content : null;
    }

    /** The card, or null when the content is not one. */
    public CardContent getCard() {
        return contentCase == ContentCase.CARD ? (CardContent) content : null;
    }

    @Override
    public String toString() {
        return "Content{" + contentCase + (content == null ? "" : ": " + content) + "}";
    }

    /** Which content a message has; the ordinal is the case number (0 banner to 3 card). */
    public enum ContentCase {
        BANNER,
        MODAL,
        IMAGE_ONLY,
        CARD,
        CONTENT_NOT_SET
    }

    /** A text and its colour (hex, e.g. "#000000"). */
    public static final class Text {
        public static final Text DEFAULT = new Text("", "");

        private final String text;
        private final String hexColor;

        public Text(String text, String hexColor) {
            this.text = text;
            this.hexColor = hexColor;
        }

        public String getText() {
            return text;
        }

        public String getHexColor() {
            return hexColor;
        }

        @Override
        public String toString() {
            return "\"" + text + "\"";
        }
    }

    /** Where a click leads. */
    public static final class Action {
        public static final Action DEFAULT = new Action("");

        private final String actionUrl;

        public Action(String actionUrl) {
            this.actionUrl = actionUrl;
        }

        public String getActionUrl() {
            return actionUrl;
        }
    }

    /** A button: its text and colour; DEFAULT is no button. */
    public static final class Button {
        public static final Button DEFAULT = new Button(null, "");

        private final Text text;
        private final String buttonHexColor;

        public Button(Text text, String buttonHexColor) {
            this.text = text;
            this.buttonHexColor = buttonHexColor;
        }

        public boolean hasText() {
            return text != null;
        }

        public Text getText() {
            return text != null ? text : Text.DEFAULT;
        }

        public String getButtonHexColor() {
            return buttonHexColor;
        }
    }
}
