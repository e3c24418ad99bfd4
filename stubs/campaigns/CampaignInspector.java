// Stand-in for Firebase In-App Messaging's fetch response hook (the impression clean-up), as the app
// names it: told each campaign fetch response.
package campaigns;

import protos.FetchResponse;

public interface CampaignInspector {
    void inspect(FetchResponse response);
}
