// Stand-in for Firebase In-App Messaging's ThickContent proto, as the app's message decoding names
// it: one campaign: its payload (standard, or an experiment with its experiment data), whether it
// is a test campaign, the message content and the campaign's custom data.
package app.campaign;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.campaignproto.ExperimentData;
import app.campaignproto.MessageContent;

public final class CampaignRecord {

    private static final Payload NO_PAYLOAD = new Payload("", "", null);

    private final PayloadCase payloadCase;
    private final Payload payload;
    private final boolean testCampaign;
    private final MessageContent content;
    private final Map<String, String> data;

    public CampaignRecord(PayloadCase payloadCase, Payload payload, boolean testCampaign, MessageContent content,
            Map<String, String> data) {
        this.payloadCase = payloadCase;
        this.payload = payload;
        this.testCampaign = testCampaign;
        this.content = content;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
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

    public MessageContent getContent() {
        return content;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Which payload a campaign has; the ordinal is the case number (1 standard, 2 experiment). */
    public enum PayloadCase {
        PAYLOAD_NOT_SET,
        VANILLA_PAYLOAD,
        EXPERIMENTAL_PAYLOAD
    }

    public static final class Payload {
        private final String campaignId;
        private final String campaignName;
        private final ExperimentData experimentData;

        public Payload(String campaignId, String campaignName, ExperimentData experimentData) {
            this.campaignId = campaignId;
            this.campaignName = campaignName;
            this.experimentData = experimentData;
        }

        public String getCampaignId() {
            return campaignId;
        }

        public String getCampaignName() {
            return campaignName;
        }

        /** The experiment's data (null for a standard campaign). */
        public ExperimentData getExperimentData() {
            return experimentData;
        }
    }
}
