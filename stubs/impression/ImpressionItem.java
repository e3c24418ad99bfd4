// Stand-in for Firebase In-App Messaging's CampaignImpression proto, as the app names it: the id
// of a campaign that was shown (value).
package impression;

public final class ImpressionItem {

    private final String value;

    public ImpressionItem(String campaignId) {
        value = campaignId;
    }

    public String getValue() {
        return value;
    }
}
