// Stand-in for AppLovin MAX's MaxAd (com.applovin.mediation): the ad an event is about, with the revenue it earned.
package com.applovin.mediation;

public class MaxAd {
    /** Revenue reported for each shown ad, in US dollars: a tenth of a cent. */
    public static final double STAND_IN_REVENUE = 0.001;

    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public double getRevenue() {
        return STAND_IN_REVENUE;
    }
}
