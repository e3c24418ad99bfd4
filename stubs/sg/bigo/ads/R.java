// Stand-in for the R class of the Bigo Ads SDK: its resources are merged into the app's, so each
// id is the app's id of the same name.
package sg.bigo.ads;

public final class R {
    public static final class color {
        public static final int black = com.devcraft.aiphotoeditor.R.color.black;
    }
}
