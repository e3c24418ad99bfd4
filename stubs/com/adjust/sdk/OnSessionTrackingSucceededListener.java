// Stand-in for Adjust's OnSessionTrackingSucceededListener (com.adjust.sdk), set on AdjustConfig.
package com.adjust.sdk;

public interface OnSessionTrackingSucceededListener {
    void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess result);
}
