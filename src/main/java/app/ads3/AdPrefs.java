/*
 * Static helpers that read and write ad bookkeeping values in one private SharedPreferences file,
 * each call opening it by the same PREF_NAME so every key lands in the same store.
 */
package app.ads3;

import android.content.Context;

public final class AdPrefs {

    private static final String PREF_NAME = "apero_ad_pref";

    private static final String KEY_CURRENT_TOTAL_REVENUE_001_AD = "KEY_CURRENT_TOTAL_REVENUE_001_AD";
    private static final String KEY_INSTALL_TIME = "KEY_INSTALL_TIME";
    private static final String KEY_LAST_IMPRESSION_INTERSTITIAL_TIME =
            "KEY_LAST_IMPRESSION_INTERSTITIAL_TIME";

    /**
     * Returns 0 when no install time has been stored under this key.
     */
    public static long getInstallTime(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getLong(KEY_INSTALL_TIME, 0L);
    }

    /**
     * Stamps the current wall-clock time in milliseconds; apply() commits in memory at once and
     * writes to disk in the background.
     */
    public static void saveLastInterstitialTime(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putLong(KEY_LAST_IMPRESSION_INTERSTITIAL_TIME, System.currentTimeMillis())
                .apply();
    }

    public static void saveTotalRevenue(Context context, float totalRevenue) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putFloat(KEY_CURRENT_TOTAL_REVENUE_001_AD, totalRevenue)
                .apply();
    }
}
