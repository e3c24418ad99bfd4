// Stand-in for a Firebase Performance internal (its DeviceCacheManager, as the app's code
// names it): c9.w_2; a is its preferences file once opened.
package c9;

import android.content.SharedPreferences;

public final class w_2 {
    public volatile SharedPreferences a;
}
