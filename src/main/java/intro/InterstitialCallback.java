/*
 * Keeps the shared interstitial slot in AbTestSettings up to date: a loaded ad is stored there for
 * NextClickListener to read, and a failed load clears it.
 */
package intro;

import androidx.annotation.Nullable;

import ads.AdCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.config.AbTestSettings;

public final class InterstitialCallback extends AdCallback {

    @Override
    public final void onAdLoaded(@Nullable InterstitialAd interstitialAd) {
        AbTestSettings.instance().interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdFailedToLoad() {
        // Clearing the slot means no ad from an earlier load is offered after a failure.
        AbTestSettings.instance().interstitialAd = null;
    }

}
