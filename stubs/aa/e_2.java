// Stand-in for Firebase In-App Messaging's FetchEligibleCampaignsResponse proto (as the app's
// code names it): aa.e_2, the campaigns fetched (messages) and when the answer expires
// (expiration, epoch ms; 0 for not set). Q() names the type, for reading one back from storage.
package aa;

import java.util.ArrayList;
import java.util.List;

public final class e_2 extends ma.w_2 {
    public final List<z9.b_2> messages;
    public final long expiration;

    public e_2(List<z9.b_2> messages, long expiration) {
        this.messages = new ArrayList<>(messages);
        this.expiration = expiration;
    }

    public static ma.w_2.Type<e_2> Q() {
        return new ma.w_2.Type<>(e_2.class);
    }

    @Override
    protected ma.w_2 copy() {
        return new e_2(messages, expiration);
    }

    @Override
    public String toString() {
        return "FetchEligibleCampaignsResponse{messages=" + messages.size() + ", expiration_epoch_timestamp_millis="
                + expiration + "}";
    }
}
