// Stand-in for Firebase In-App Messaging's model InAppMessage, as the app names it: a message ready
// to show: its campaign, its layout (messageType) and the campaign's custom data.
package app.messagemodel;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

public abstract class EventRecord {

    public final CampaignInfo campaignInfo;
    public final MessageType messageType;
    public final Map<String, String> data;

    EventRecord(CampaignInfo campaignInfo, MessageType messageType, Map<String, String> data) {
        this.campaignInfo = campaignInfo;
        this.messageType = messageType;
        this.data = data;
    }
}
