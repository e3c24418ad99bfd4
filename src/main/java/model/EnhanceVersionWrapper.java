package model;

import items.ItemVersionEnhance;

/** A style of the catalog as a row of the style lists: the style, its state and result path. */
public final class EnhanceVersionWrapper extends ResultItem {
    public final ItemVersionEnhance style;

    public EnhanceVersionWrapper(ItemVersionEnhance style) {
        super(style.version);
        this.style = style;
    }
}
