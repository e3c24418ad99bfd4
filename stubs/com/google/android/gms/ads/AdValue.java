// Stand-in for AdMob's AdValue (com.google.android.gms.ads): the revenue an ad earned, in micros, handed to OnPaidEventListener.
package com.google.android.gms.ads;

public final class AdValue {
    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
