// Stand-in for Firebase In-App Messaging's CampaignImpression proto (as the app's code
// names it): aa.a_2, a campaign shown at a time; N() is the campaign id.
package aa;

public final class a_2 extends ma.w_2 {
    private final String campaignId;
    private final long impressionTimestampMillis;

    public a_2(String campaignId, long impressionTimestampMillis) {
        this.campaignId = campaignId;
        this.impressionTimestampMillis = impressionTimestampMillis;
    }

    public String N() {
        return campaignId;
    }

    @Override
    protected ma.w_2 copy() {
        return this;
    }

    @Override
    public String toString() {
        return "CampaignImpression{campaign_id=" + campaignId + ", impression_timestamp_millis="
                + impressionTimestampMillis + "}";
    }
}
