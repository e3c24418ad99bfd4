package admodel;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad, handed from the ad loader (through LiveData or a callback) to the screen
 * that shows it.
 */
public final class NativeAdHolder {
    public final NativeAd nativeAd;

    public NativeAdHolder(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
