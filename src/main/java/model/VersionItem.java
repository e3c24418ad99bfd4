package model;

import enhance.EnhanceVersion;

/** A style row of the result screen: the version and how far its result has come (state). */
public class VersionItem {
    public final EnhanceVersion version;
    public int state;

    public VersionItem(EnhanceVersion version) {
        this.version = version;
    }
}
