// Stand-in for AdMob's AdView (com.google.android.gms.ads): the banner view, a plain FrameLayout (see BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
