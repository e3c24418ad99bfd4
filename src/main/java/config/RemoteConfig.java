package config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store in the "data" SharedPreferences: the copied remote-config values, the
 * free-use totals and counters (API_*_FREE_NUMBER_TOTAL/USED) and the app's own flags. Numbers are
 * read whatever width they were stored with, so a value put as an int reads as a long too.
 */
public final class RemoteConfig {
    public static RemoteConfig instance;

    private final SharedPreferences prefs;

    public RemoteConfig(Context context) {
        prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    public static RemoteConfig getInstance() {
        return instance;
    }

    public static RemoteConfig instance() {
        return instance;
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        Object value = prefs.getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return defaultValue != null && defaultValue;
    }

    public String getString(String key, String defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public String getValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return (int) getLong(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        Object value = prefs.getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void setInt(String key, int value) {
        putInt(key, value);
    }

    public void setLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** Stores a free-use count (a total or a counter), kept as a long like the use counters. */
    public void putCount(String key, int value) {
        setLong(key, value);
    }

    /** Stores the number of free uses allowed under key (e.g. API_ART_1_FREE_NUMBER_TOTAL). */
    public void setTimeLimit(String key, int value) {
        setLong(key, value);
    }
}
