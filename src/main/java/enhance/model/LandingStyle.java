package enhance.model;

import enhance.EnhanceVersion;

/** A style as a landing page shows it: its version, title and whether the PRO badge shows. */
public class LandingStyle {
    public final EnhanceVersion version;
    public final String title;
    public final boolean visible;

    public LandingStyle(EnhanceVersion version, String title, boolean visible) {
        this.version = version;
        this.title = title;
        this.visible = visible;
    }
}
