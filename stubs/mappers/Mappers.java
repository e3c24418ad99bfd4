// Stand-in for a Firebase In-App Messaging lambda under the name the app imports (mappers.Mappers):
// TO_CAMPAIGN_ID gives the campaign id of a stored impression.
package mappers;

import io.reactivex.rxjava3.functions.Function;
import protos.ImpressionItem;

public final class Mappers {
    public static final Function<ImpressionItem, String> TO_CAMPAIGN_ID = impression -> impression.campaignId;

    private Mappers() {
    }
}
