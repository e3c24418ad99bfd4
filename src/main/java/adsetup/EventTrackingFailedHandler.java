package adsetup;

import android.util.Log;

import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnEventTrackingFailedListener;

/** Adjust's report of an event it could not track: logged. */
public final class EventTrackingFailedHandler implements OnEventTrackingFailedListener {
    @Override
    public void onFinishedEventTrackingFailed(AdjustEventFailure result) {
        Log.e("AperoAdjust", "Event failure callback called: " + result);
    }
}
