// Stand-in for AppLovin MAX's MaxRewardedAdapterListener (com.applovin.mediation.adapter.listeners): told when an adapter has loaded a rewarded ad.
package com.applovin.mediation.adapter.listeners;

public interface MaxRewardedAdapterListener {
    void onRewardedAdLoaded();
}
