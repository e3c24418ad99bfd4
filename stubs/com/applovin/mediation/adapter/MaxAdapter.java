// Stand-in for AppLovin MAX's MaxAdapter (com.applovin.mediation.adapter): a mediation adapter; the app uses its initialization result types.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    enum InitializationStatus {
        INITIALIZED_SUCCESS,
        INITIALIZED_FAILURE
    }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String message);
    }
}
