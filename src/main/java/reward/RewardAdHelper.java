package reward;

import android.content.Context;

import admodel.RewardAdVersion;

/** RewardAdConfig's rewarded-ad cache, as the AI-style home screen uses it (static calls). */
public final class RewardAdHelper {
    private RewardAdHelper() {
    }

    public static void loadRewardAd(Context context, String adUnitId) {
        RewardAdConfig.INSTANCE.preload(context, adUnitId);
    }

    public static RewardAdVersion getRewardAd(String adUnitId) {
        return RewardAdConfig.INSTANCE.getVersion(adUnitId);
    }

    /** The placement's ad was used up: it is dropped and loaded afresh next time. */
    public static void releaseRewardAd(String adUnitId) {
        RewardAdConfig.INSTANCE.release(adUnitId);
    }
}
