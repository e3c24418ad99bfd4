// Stand-in for AppLovin MAX's MaxRewardedAd (com.applovin.mediation.ads): one per ad unit; loads at once; shown, it runs displayed, revenue, video started/completed, rewarded, hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one ad per ad unit and ignores the activity; the reward comes right after display, with no
 * video played, unlike the real ad.
 */
public class MaxRewardedAd extends StandInMaxFullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAdListener rewardedListener;

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.rewardedListener = listener;
        listen(listener);
    }

    @Override
    void reward(MaxAd ad) {
        MaxRewardedAdListener l = rewardedListener;
        if (l != null) {
            l.onRewardedVideoStarted(ad);
            l.onRewardedVideoCompleted(ad);
            l.onUserRewarded(ad, new MaxReward());
        }
    }
}
