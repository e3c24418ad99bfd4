package adunit;

import app.ads4.AdIdProvider;

/** Reward ad unit ids: the special version's placement and the default one. */
public final class AdUnitIds {
    private AdUnitIds() {
    }

    public static String rewardSpecialId() {
        return AdIdProvider.DEFAULT.getRewardBeforeId();
    }

    public static String rewardDefaultId() {
        return AdIdProvider.DEFAULT.getNativeEditId();
    }
}
