/*
 * As a Runnable, checks a native ad's media view against a 120 dp minimum per side, logging the
 * sizes and showing a short toast when either side falls short. Nothing is checked unless the
 * AdManager's context is set and AdStateHolder.debugMode is on.
 */
package app.ads;

import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads3.AdStateHolder;

public final class MediaSizeCheck implements Runnable {

    public final AdManager adManager;

    public final NativeAdView nativeAdView;

    public MediaSizeCheck(AdManager adManager, NativeAdView nativeAdView) {
        this.adManager = adManager;
        this.nativeAdView = nativeAdView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.adManager.context != null && AdStateHolder.debugMode) {
            // This is 120 dp in pixels; at density 3 it is 360
            // px. The toast fires when either side of the media view is below it.
            float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, this.adManager.context.getResources().getDisplayMetrics());
            Log.e("ExampleAdmob", "Native sizeMin: " + minSize);
            Log.e("ExampleAdmob", "Native w/h media : " + this.nativeAdView.getMediaView().getWidth() + "/" + this.nativeAdView.getMediaView().getHeight());
            // Width and height are read when run executes, so the check is meaningful only after
            // layout; a view not yet laid out reports 0 and triggers the toast.
            if (this.nativeAdView.getMediaView().getWidth() < minSize || this.nativeAdView.getMediaView().getHeight() < minSize) {
                Toast.makeText(this.adManager.context, "Size media native not valid", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
