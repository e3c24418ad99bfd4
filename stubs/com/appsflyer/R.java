// Stand-in for the R class of the AppsFlyer SDK: its resources are merged into the app's, so each
// id is the app's id of the same name.
package com.appsflyer;

public final class R {
    public static final class id {
        public static final int checkbox = com.devcraft.aiphotoeditor.R.id.checkbox;
    }
}
