// Stand-in for an ad-control SDK internal (its rewarded-ad callback, as the app's code
// names it): q.d, told of a click, a failure to show (b, with the error code), the reward earned and
// the close (a).
package q;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface d {
    void onAdClicked();

    void b(int errorCode);

    void onUserEarnedReward(RewardItem rewardItem);

    void a();
}
