// Stand-in for AppLovin MAX's MaxReward (com.applovin.mediation): the reward a rewarded ad grants; the app only passes it on.
package com.applovin.mediation;

public class MaxReward {
}
