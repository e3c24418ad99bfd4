// Stand-in for AdMob's OnPaidEventListener (com.google.android.gms.ads): told the revenue of an ad when it makes an impression.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
