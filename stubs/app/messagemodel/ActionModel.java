// Stand-in for Firebase In-App Messaging's model Action, as the app names it: where a click leads
// (null for nowhere) and the button that shows it (null when none).
package app.messagemodel;

public final class ActionModel {

    public final String actionUrl;
    public final Button button;

    ActionModel(String actionUrl, Button button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }

    /** A button: its text and colour (hex). */
    public static final class Button {
        public final TextModel text;
        public final String buttonHexColor;

        Button(TextModel text, String buttonHexColor) {
            this.text = text;
            this.buttonHexColor = buttonHexColor;
        }
    }

    public static final class Builder {
        String actionUrl;
        Button button;

        Builder() {
        }

        public ActionModel build() {
            return new ActionModel(actionUrl, button);
        }
    }
}
