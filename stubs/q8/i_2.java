// Stand-in for a Firebase In-App Messaging internal (its model InAppMessage) named q8.i_2: a message
// to show: its campaign's id and name, whether it is a test message, its layout and the campaign's
// custom data.
package q8;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class i_2 {

    public final String campaignId;
    public final String campaignName;
    public final boolean isTestMessage;
    public final MessageType messageType;
    public final Map<String, String> data;

    public i_2(String campaignId, String campaignName, boolean isTestMessage, MessageType messageType,
            Map<String, String> data) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.isTestMessage = isTestMessage;
        this.messageType = messageType;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }
}
