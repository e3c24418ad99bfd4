package entity;

import items.ItemVersionEnhance;
import model.VersionItem;

/**
 * A version row of the old result screen: the style, its state (2 while it waits for a purchase
 * or an ad to unlock it) and resultId, the path of its result once there is one.
 */
public final class EnhanceTask extends VersionItem {
    public final ItemVersionEnhance style;
    public String resultId;

    public EnhanceTask(ItemVersionEnhance style) {
        super(style.version);
        this.style = style;
    }
}
