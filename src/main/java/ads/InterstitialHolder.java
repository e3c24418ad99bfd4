package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** A loaded interstitial kept for a later screen (AdRewardManager.showInterstitial shows it). */
public final class InterstitialHolder {
    public final InterstitialAd ad;

    public InterstitialHolder(InterstitialAd ad) {
        this.ad = ad;
    }
}
