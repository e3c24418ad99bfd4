// Stand-in for AppLovin MAX's MaxRewardedAdListener (com.applovin.mediation): a MaxAdListener that also hears the rewarded video and its reward.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onRewardedVideoStarted(MaxAd ad);

    void onRewardedVideoCompleted(MaxAd ad);

    void onUserRewarded(MaxAd ad, MaxReward reward);
}
