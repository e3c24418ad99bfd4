package app.adcallbacks;

import com.google.android.gms.ads.rewarded.RewardItem;

/** What a shown full-screen AdMob ad reports: clicked, reward earned, closed, or not shown (error code). */
public interface AdShowCallback {
    void onAdClicked();

    void onUserEarnedReward(RewardItem rewardItem);

    void onAdClosed();

    void onAdFailedToShow(int errorCode);
}
