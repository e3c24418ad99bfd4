// Stand-in for Firebase In-App Messaging's campaign fetch state (its InAppMessageStreamManager
// fields), as the app names it: the API client, the data collection switch, the hooks told of each
// fetch, the store of campaigns already shown, and the response used when no fetch is made (no
// campaigns, kept for a day).
package campaigns;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import messages.MessageBuilder;
import protos.FetchResponse;

public final class StateMap {

    public final ApiClient apiClient;
    public final DataCollection dataCollection;
    public final CampaignListener listener;
    public final CampaignInspector inspector;
    public final ImpressionStore impressionStore;

    public StateMap(ApiClient apiClient, DataCollection dataCollection, CampaignListener listener,
            CampaignInspector inspector, ImpressionStore impressionStore) {
        this.apiClient = apiClient;
        this.dataCollection = dataCollection;
        this.listener = listener;
        this.inspector = inspector;
        this.impressionStore = impressionStore;
    }

    /** No campaigns, to be kept for one day from now. */
    public static FetchResponse defaultResponse() {
        MessageBuilder.MessageBuilderImpl builder = FetchResponse.getDefaultInstance().toBuilder();
        builder.ensureMutable();
        FetchResponse.setExpirationTime((FetchResponse) builder.message,
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));
        return (FetchResponse) builder.build();
    }

    /**
     * Whether in-app messaging may collect data automatically: the choice saved in its preferences
     * ("auto_init"), else the manifest's meta-data
     * firebase_inapp_messaging_auto_data_collection_enabled, else yes.
     */
    public static final class DataCollection {
        private final Context context;

        public DataCollection(Context context) {
            this.context = context.getApplicationContext();
        }

        public boolean isEnabled() {
            SharedPreferences prefs = context.getSharedPreferences("com.google.firebase.inappmessaging", Context.MODE_PRIVATE);
            if (prefs.contains("auto_init")) {
                return prefs.getBoolean("auto_init", true);
            }
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null && metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")) {
                    return metaData.getBoolean("firebase_inapp_messaging_auto_data_collection_enabled");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // No manifest to read: the default applies.
            }
            return true;
        }
    }
}
