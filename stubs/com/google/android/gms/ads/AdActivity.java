// Stand-in for AdMob's AdActivity (com.google.android.gms.ads): the screen full-screen ads run in; the app only names it to keep app-open ads off it.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
