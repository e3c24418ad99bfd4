// Stand-in for Adjust's OnSessionTrackingFailedListener (com.adjust.sdk), set on AdjustConfig.
package com.adjust.sdk;

public interface OnSessionTrackingFailedListener {
    void onFinishedSessionTrackingFailed(AdjustSessionFailure result);
}
