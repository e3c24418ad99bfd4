// Stand-in for Adjust's OnEventTrackingFailedListener (com.adjust.sdk), set on AdjustConfig.
package com.adjust.sdk;

public interface OnEventTrackingFailedListener {
    void onFinishedEventTrackingFailed(AdjustEventFailure result);
}
