// Stand-in for Firebase In-App Messaging's CampaignImpression proto
// (com.google.internal.firebase.inappmessaging.v1.sdkserving), as the app names it: that a campaign
// was shown, and when (ms since the epoch).
package protos;

public final class ImpressionItem {

    public final String campaignId;
    public final long impressionTimestampMillis;

    public ImpressionItem(String campaignId, long impressionTimestampMillis) {
        this.campaignId = campaignId;
        this.impressionTimestampMillis = impressionTimestampMillis;
    }

    @Override
    public String toString() {
        return "CampaignImpression{" + campaignId + " @" + impressionTimestampMillis + "}";
    }
}
