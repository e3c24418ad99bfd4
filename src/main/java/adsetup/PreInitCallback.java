package adsetup;

import android.util.Log;

import ads.AdRewardManager;
import model.AdState;

/** Runs when AppLovin MAX is set up: the ad SDK is marked ready and its own init callback told. */
public final class PreInitCallback implements AdRewardManager.InitCallback {
    private final AdRewardManager sdk;
    private final AdState config;

    public PreInitCallback(AdRewardManager sdk, AdState config) {
        this.sdk = sdk;
        this.config = config;
    }

    @Override
    public void onInitialized() {
        Log.i("AperoAd", "AppLovin ready for " + config.application.getPackageName());
        sdk.initialized = true;
        if (sdk.initCallback != null) {
            sdk.initCallback.onInitialized();
        }
    }
}
