package reward;

import com.google.android.gms.ads.rewarded.RewardItem;

/** The reward a rewarded ad granted, passed on to the app's ad callbacks. */
public final class EarnedReward {
    public final RewardItem item;

    public EarnedReward(RewardItem item) {
        this.item = item;
    }
}
