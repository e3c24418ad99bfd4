// Helpers of chained calls: storeAndRead(key, value, config, nextKey) keeps value under key in the
// app's remote-config store and gives config's value of nextKey; appendAndBuild(builder, value,
// tail) appends value and tail and gives the text.
package utils;

import config.RemoteConfig;
import remoteconfig.ConfigTask;

public final class ChainHelpers {
    private ChainHelpers() {
    }

    public static String storeAndRead(String key, String value, ConfigTask config, String nextKey) {
        RemoteConfig.getInstance().putString(key, value);
        return config.getString(nextKey);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String tail) {
        builder.append(value);
        builder.append(tail);
        return builder.toString();
    }
}
