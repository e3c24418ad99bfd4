// Stand-in for AdMob's NativeAdView (com.google.android.gms.ads.nativead): a plain FrameLayout that holds a native ad and its media view.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private MediaView mediaView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    /** Showing the ad in this view is its impression. */
    public void setNativeAd(NativeAd nativeAd) {
        nativeAd.recordImpression();
    }
}
