// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig, as the
// app names it): fetchAndActivate takes the values RemoteConfigValues holds (what the console would
// publish) and makes them active; the getters answer from the active values the way Remote Config
// does (a missing key gives "", false or 0).
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ConfigTask {

    private static ConfigTask instance;

    private Map<String, String> active = new HashMap<>();

    public static synchronized ConfigTask getInstance() {
        if (instance == null) {
            instance = new ConfigTask();
        }
        return instance;
    }

    /**
     * Fetches the published values and activates them. The task's result is true when the active
     * values changed, false when they were already the published ones.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = RemoteConfigValues.values();
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }

    /** "1", "true", "t", "yes", "y" and "on" (any case) are true; anything else is false. */
    public synchronized boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase(Locale.ROOT);
        switch (value) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    /** A value that is not a whole number gives 0. */
    public synchronized long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
