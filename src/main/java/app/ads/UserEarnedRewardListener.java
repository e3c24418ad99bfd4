/*
 * Hands each earned reward item to the AdShowCallback given at construction, or does nothing when
 * that callback is null.
 */
package app.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.adcallbacks.AdShowCallback;

public final class UserEarnedRewardListener implements OnUserEarnedRewardListener {
    public final AdShowCallback listener;

    public UserEarnedRewardListener(AdShowCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        AdShowCallback listener = this.listener;
        // No logging or state change happens on reward; the same item object reaches the callback.
        if (listener != null) {
            listener.onUserEarnedReward(rewardItem);
        }
    }
}
