/*
 * Hands each loaded native ad to the AdActionCallback, then attaches an EventStoreTask as the ad's
 * paid-event listener so its revenue is reported to AdTracker with the stored context and unit id.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import callbacks.AdActionCallback;

public final class NativeAdLoader implements NativeAd.OnNativeAdLoadedListener {

    public final AdActionCallback adActionCallback;

    public final Context context;

    public final String adUnitId;

    public NativeAdLoader(AdActionCallback adActionCallback, Context context, String adUnitId) {
        this.adActionCallback = adActionCallback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override // com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
    public final void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        this.adActionCallback.onNativeAdLoaded(nativeAd);
        // Argument order matters: EventStoreTask.onPaidEvent casts first to Context, second to
        // String and third to NativeAd, and variant 0 keeps apply off its event-writing branch.
        nativeAd.setOnPaidEventListener(new EventStoreTask(this.context, this.adUnitId, nativeAd, 0));
    }
}
