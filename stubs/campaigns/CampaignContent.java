// Stand-in for Firebase In-App Messaging's ThickContent proto, as the app names it: one campaign
// from the server: its payload (a standard campaign or an experiment, with id and start and end
// times in ms), whether it is a test campaign, and what triggers it.
package campaigns;

import java.util.Collections;
import java.util.List;

import triggers.Trigger;

public final class CampaignContent {

    private static final Payload NO_PAYLOAD = new Payload("", 0L, 0L);

    private final PayloadCase payloadCase;
    private final Payload payload;
    private final boolean testCampaign;
    private final List<Trigger> triggers;

    public CampaignContent(PayloadCase payloadCase, Payload payload, boolean testCampaign, List<Trigger> triggers) {
        this.payloadCase = payloadCase;
        this.payload = payload;
        this.testCampaign = testCampaign;
        this.triggers = Collections.unmodifiableList(triggers);
    }

    public PayloadCase getPayloadCase() {
        return payloadCase;
    }

    /** The standard payload, or an empty one when the campaign is an experiment. */
    public Payload getStandardPayload() {
        return payloadCase == PayloadCase.VANILLA_PAYLOAD ? payload : NO_PAYLOAD;
    }

    /** The experiment payload, or an empty one when the campaign is a standard one. */
    public Payload getExperimentPayload() {
        return payloadCase == PayloadCase.EXPERIMENTAL_PAYLOAD ? payload : NO_PAYLOAD;
    }

    public boolean isTestCampaign() {
        return testCampaign;
    }

    public List<Trigger> getTriggers() {
        return triggers;
    }

    /** Which payload a campaign has; the ordinal is the case number (1 standard, 2 experiment). */
    public enum PayloadCase {
        PAYLOAD_NOT_SET,
        VANILLA_PAYLOAD,
        EXPERIMENTAL_PAYLOAD
    }

    public static final class Payload {
        private final String campaignId;
        private final long startTime;
        private final long endTime;

        public Payload(String campaignId, long startTime, long endTime) {
            this.campaignId = campaignId;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getCampaignId() {
            return campaignId;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
