// Stand-in for Firebase In-App Messaging's MetricsLoggerClient, as the app names it: builds the
// engagement event of a message (project number, campaign, app and install, time, event type) and
// hands its bytes (UTF-8 JSON here) to the transport.
package app.messaging;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import app.campaignproto.EventType;
import app.messagemodel.EventRecord;
import time.Clock;

public final class EventSender {

    public final EventTransport transport;
    private final String projectNumber;
    private final String appId;
    private final Clock clock;

    public EventSender(EventTransport transport, String projectNumber, String appId, Clock clock) {
        this.transport = transport;
        this.projectNumber = projectNumber;
        this.appId = appId;
        this.clock = clock;
    }

    /** The event that the record was engaged with, from the install with installationId. */
    public EngagementEvent buildEvent(EventRecord record, String installationId, EventType type) {
        JSONObject event = new JSONObject();
        try {
            event.put("project_number", projectNumber);
            event.put("campaign_id", record.campaignInfo.campaignId);
            event.put("google_app_id", appId);
            event.put("app_instance_id", installationId);
            event.put("client_timestamp_millis", clock.now());
            event.put("event_type", type.name());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new EngagementEvent(event.toString());
    }

    /** An engagement event, encoded. */
    public static final class EngagementEvent {
        private final String json;

        EngagementEvent(String json) {
            this.json = json;
        }

        public byte[] toBytes() {
            return json.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** Takes the encoded engagement events to send. */
    public interface EventTransport {
        void logEvent(byte[] bytes);
    }
}
