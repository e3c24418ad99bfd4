// Stand-in for Adjust's OnEventTrackingSucceededListener (com.adjust.sdk), set on AdjustConfig.
package com.adjust.sdk;

public interface OnEventTrackingSucceededListener {
    void onFinishedEventTrackingSucceeded(AdjustEventSuccess result);
}
