// Stand-in for AdMob's RewardItem (com.google.android.gms.ads.rewarded): the reward a rewarded ad grants; the app only passes it on.
package com.google.android.gms.ads.rewarded;

public final class RewardItem {
}
