// Stand-in for Firebase In-App Messaging's model for content it can't show, as the app names it.
package app.messagemodel;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public final class UnsupportedMessage extends EventRecord {

    public UnsupportedMessage(CampaignInfo campaignInfo, MessageType messageType, Map<String, String> data) {
        super(campaignInfo, messageType, data);
    }
}
