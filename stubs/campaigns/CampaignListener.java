// Stand-in for Firebase In-App Messaging's TestDeviceHelper hook, as the app names it: told each
// campaign fetch response, to learn whether this is a test device.
package campaigns;

import protos.FetchResponse;

public interface CampaignListener {
    void onCampaignsFetched(FetchResponse response);
}
