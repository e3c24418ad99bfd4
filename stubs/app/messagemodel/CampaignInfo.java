// Stand-in for Firebase In-App Messaging's CampaignMetadata, as the app names it: the campaign's id,
// name, and whether it is a test message.
package app.messagemodel;

public final class CampaignInfo {

    public final String campaignId;
    public final String campaignName;
    public final boolean isTestMessage;

    public CampaignInfo(String campaignId, String campaignName, boolean isTestMessage) {
        this.campaignId = campaignId;
        this.campaignName = campaignName;
        this.isTestMessage = isTestMessage;
    }
}
