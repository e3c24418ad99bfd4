// Stand-in for the ad-control wrapper's AppOpenMax (com.ads.control.applovin): the AppLovin side's shared state: whether an interstitial is on screen and the current activity.
package com.ads.control.applovin;

import android.app.Activity;

public class AppOpenMax {
    private static AppOpenMax instance;

    /** A MAX interstitial is on screen: set when it is displayed, cleared when hidden. */
    public boolean i;
    /** The activity the app's MAX ads report revenue against. */
    public Activity currentActivity;

    public static synchronized AppOpenMax b() {
        if (instance == null) {
            instance = new AppOpenMax();
        }
        return instance;
    }
}
