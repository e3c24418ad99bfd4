package mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRewardManager;

/**
 * Sets up AppLovin MAX mediation (App's ads == 1 path). MAX's stand-in needs no setup, so it is
 * ready at once; the callback hears it on the main thread, as MAX reports.
 */
public final class MediationInitializer {
    private static final MediationInitializer INSTANCE = new MediationInitializer();

    private MediationInitializer() {
    }

    public static MediationInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdRewardManager.InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onInitialized);
    }
}
