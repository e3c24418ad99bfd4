package items;

import enhance.EnhanceVersion;
import enhance.model.LandingStyle;

/**
 * A style of the catalog: version, name, whether it is a PRO style and its preview drawable. The
 * catalog also passes flags (0x38 or 0x3c) that no list reads.
 */
public final class ItemVersionEnhance extends LandingStyle {
    public final String name;
    public final boolean isPro;
    public final int image;

    public ItemVersionEnhance(EnhanceVersion version, String name, boolean isPro, int image, int flags) {
        super(version, name, isPro);
        this.name = name;
        this.isPro = isPro;
        this.image = image;
    }
}
