// Stand-in for Firebase In-App Messaging's MetricsLoggerClient (as the app's code names
// it): m8.n0_2. a is where engagement events go (b_2, handed each event's bytes); b(message,
// installationId, type) makes the event for a message.
package m8;

public final class n0_2 {
    public final b_2 a;

    public n0_2(b_2 a) {
        this.a = a;
    }

    public Event b(q8.i_2 message, String installationId, c8.i_2 eventType) {
        return new Event(message.campaignId, installationId, eventType);
    }

    public interface b_2 {
    }

    /** One engagement event. */
    public static final class Event extends ma.w_2 {
        private final String campaignId;
        private final String installationId;
        private final c8.i_2 eventType;

        Event(String campaignId, String installationId, c8.i_2 eventType) {
            this.campaignId = campaignId;
            this.installationId = installationId;
            this.eventType = eventType;
        }

        @Override
        protected ma.w_2 copy() {
            return this;
        }

        @Override
        public String toString() {
            return "CampaignAnalytics{campaign_id=" + campaignId + ", fiam_instance_id=" + installationId
                    + ", event_type=" + eventType + "}";
        }
    }
}
