// Stand-in for the R class of AppsFlyer's ad-revenue module: its resources are merged into the
// app's, so each id is the app's id of the same name.
package com.appsflyer.adrevenue;

public final class R {
    public static final class id {
        public static final int progress = com.devcraft.aiphotoeditor.R.id.progress;
    }

    public static final class string {
        public static final int app_name = com.devcraft.aiphotoeditor.R.string.app_name;
    }
}
