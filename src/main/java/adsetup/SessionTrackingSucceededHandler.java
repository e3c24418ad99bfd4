/*
 * Logs each session that Adjust reports as tracked, at verbose level, under the tag the event
 * handlers share; it keeps no state.
 */
package adsetup;

import android.util.Log;

import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

/** Adjust's report of a tracked session: logged. */
public final class SessionTrackingSucceededHandler implements OnSessionTrackingSucceededListener {
    @Override
    public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess result) {
        // Unlike the event-success handler, this adds nothing to the ad SDK's setup log.
        Log.v("AperoAdjust", "Session success callback called: " + result);
    }
}
