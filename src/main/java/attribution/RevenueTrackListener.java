/*
 * AppsFlyer request listener for a revenue tracking call that only logs the outcome, tagging each
 * line with the content id it was built with.
 */
package attribution;

import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.attribution.AppsFlyerRequestListener;

public final class RevenueTrackListener implements AppsFlyerRequestListener {
    public final String contentId;

    public RevenueTrackListener(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public final void onSuccess() {
        Log.i("AperoAppsflyer", "onTrackRevenuePurchase contentId:" + contentId + " success ");
    }

    @Override
    public final void onError(int code, @NonNull String error) {
        // Only the error message is logged; the numeric code is not included.
        Log.i("AperoAppsflyer", "onTrackRevenuePurchase contentId:" + contentId + " error: " + error);
    }
}
