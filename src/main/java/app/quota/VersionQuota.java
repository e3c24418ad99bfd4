package app.quota;

import app.ads.AdsState;
import enhance.EnhanceVersion;

/** The free uses of one version, as AdsState counts them, checked for a result screen. */
public final class VersionQuota extends QuotaCheck {
    private final EnhanceVersion version;
    private final QuotaListener listener;

    public VersionQuota(EnhanceVersion version, QuotaListener listener) {
        this.version = version;
        this.listener = listener;
    }

    @Override
    public long getTotal() {
        return AdsState.getLimitTime(version);
    }

    @Override
    public long getUsed() {
        return AdsState.getUsageCount(version);
    }

    @Override
    public QuotaListener getListener() {
        return listener;
    }
}
