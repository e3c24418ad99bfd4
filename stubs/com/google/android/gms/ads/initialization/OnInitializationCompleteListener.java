// Stand-in for AdMob's OnInitializationCompleteListener (com.google.android.gms.ads.initialization): told when MobileAds.initialize is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
