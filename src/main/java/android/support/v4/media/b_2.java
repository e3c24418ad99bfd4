// The app's R8-outlined helpers (put under android.support.v4.media by the shrinker): b_2.
// e(key, value, config, nextKey) keeps value under key in the app's remote-config store and gives
// config's value of nextKey; f(builder, value, tail) appends value and tail and gives the text.
package android.support.v4.media;

import config.RemoteConfig;
import remoteconfig.ConfigTask;

public final class b_2 {
    private b_2() {
    }

    public static String e(String key, String value, ConfigTask config, String nextKey) {
        RemoteConfig.getInstance().putString(key, value);
        return config.getString(nextKey);
    }

    public static String f(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
