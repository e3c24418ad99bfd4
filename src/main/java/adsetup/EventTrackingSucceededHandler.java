package adsetup;

import android.util.Log;

import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.OnEventTrackingSucceededListener;

import ads.AdRewardManager;

/** Adjust's report of a tracked event: logged, and noted in the ad SDK's setup log. */
public final class EventTrackingSucceededHandler implements OnEventTrackingSucceededListener {
    private final AdRewardManager sdk;

    public EventTrackingSucceededHandler(AdRewardManager sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onFinishedEventTrackingSucceeded(AdjustEventSuccess result) {
        Log.v("AperoAdjust", "Event success callback called: " + result);
        sdk.log.append("Adjust event tracked\n\n");
    }
}
