package app.ads.callback;

import reward.EarnedReward;

/** What the landing screen hears about its rewarded ad: closed, failed to show or load, reward earned. */
public interface AdCallback {
    void onAdClosed();

    void onAdShowFailed();

    void onAdLoadFailed();

    void onAdEvent(EarnedReward reward);
}
