// Stand-in for Firebase In-App Messaging's ProtoMarshallerClient decoding, as the app names it:
// turns the parts of a campaign's content into the display model: texts, and actions with their
// buttons (an empty URL means no URL; a button only when one is set, with its text).
package app.messagemodel;

import android.text.TextUtils;

import app.campaignproto.MessageContent;

public final class ModelConverter {

    private ModelConverter() {
    }

    public static TextModel convertText(MessageContent.Text text) {
        return new TextModel(TextUtils.isEmpty(text.getText()) ? null : text.getText(),
                TextUtils.isEmpty(text.getHexColor()) ? null : text.getHexColor());
    }

    /** A builder for the action, without a button. */
    public static ActionModel.Builder actionBuilder(MessageContent.Action action) {
        ActionModel.Builder builder = new ActionModel.Builder();
        if (!TextUtils.isEmpty(action.getActionUrl())) {
            builder.actionUrl = action.getActionUrl();
        }
        return builder;
    }

    /** The action with its button; an unset (DEFAULT) button gives none. */
    public static ActionModel convertAction(MessageContent.Action action, MessageContent.Button button) {
        ActionModel.Builder builder = actionBuilder(action);
        if (button != MessageContent.Button.DEFAULT && button.hasText()) {
            builder.button = new ActionModel.Button(convertText(button.getText()),
                    TextUtils.isEmpty(button.getButtonHexColor()) ? null : button.getButtonHexColor());
        }
        return builder.build();
    }
}
