package reward;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import admodel.RewardAdVersion;
import ads.AdRewardManager;
import app.purchase.AppPurchaseManager;

/**
 * The rewarded ads preloaded per ad unit id, for screens that show one later. Loading needs a
 * context: the last one given to preload, else the application App gave the ad SDK. Nothing is
 * loaded for a paid user.
 */
public final class RewardAdConfig {
    public static final RewardAdConfig INSTANCE = new RewardAdConfig();

    private final Map<String, RewardAdVersion> ads = new HashMap<>();
    private Context context;

    private RewardAdConfig() {
    }

    public static RewardAdConfig getInstance() {
        return INSTANCE;
    }

    public void preload(Context context, String adUnitId) {
        this.context = context.getApplicationContext();
        load(adUnitId);
    }

    /** Loads an ad for the placement unless it has one (loaded or loading). */
    public void load(String adUnitId) {
        if (AppPurchaseManager.getInstance().isPurchased) {
            return;
        }
        Context ctx = context;
        if (ctx == null && AdRewardManager.getInstance().config != null) {
            ctx = AdRewardManager.getInstance().config.application;
        }
        if (ctx == null) {
            Log.e("RewardAdConfig", "no context to load " + adUnitId);
            return;
        }
        RewardAdVersion version = ads.get(adUnitId);
        if (version == null) {
            version = new RewardAdVersion(adUnitId);
            ads.put(adUnitId, version);
        }
        version.load(ctx);
    }

    public void loadReward(String adUnitId) {
        load(adUnitId);
    }

    public void loadRewardAd(String adUnitId) {
        load(adUnitId);
    }

    /** The placement, if an ad was ever asked for it; it may not be ready yet. */
    public RewardAdVersion getVersion(String adUnitId) {
        return ads.get(adUnitId);
    }

    public RewardAdVersion getReward(String adUnitId) {
        return getVersion(adUnitId);
    }

    public RewardAdVersion getRewardAd(String adUnitId) {
        return getVersion(adUnitId);
    }

    /** Forgets the placement, so the next load starts afresh. */
    void release(String adUnitId) {
        ads.remove(adUnitId);
    }
}
