package rate;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When to ask for a rating, kept in SharedPreferences "rate_pref": the number of app sessions
 * (each process start counts one), whether the user has rated, and the session the prompt was last
 * shown in. The screens ask under several names; each name below says which question it is.
 */
public final class RateManager {
    private static RateManager instance;

    private final SharedPreferences prefs;
    private final int session;

    private RateManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("rate_pref", Context.MODE_PRIVATE);
        session = prefs.getInt("session_count", 0) + 1;
        prefs.edit().putInt("session_count", session).apply();
    }

    public static synchronized RateManager getInstance(Context context) {
        if (instance == null) {
            instance = new RateManager(context);
        }
        return instance;
    }

    public static RateManager get(Context context) {
        return getInstance(context);
    }

    /** The rate prompt may be shown: the user has not rated yet. */
    public boolean canShowRate() {
        return !prefs.getBoolean("rated", false);
    }

    /** The prompt may be shown now: not rated, and not shown yet in this session. */
    public boolean shouldShow() {
        return canShowRate() && prefs.getInt("prompt_session", 0) != session;
    }

    public boolean isEligible() {
        return shouldShow();
    }

    /** The prompt is about to be shown: it counts as shown in this session. */
    public void prepareRate() {
        prefs.edit().putInt("prompt_session", session).apply();
    }

    public void showRateDialog() {
        prepareRate();
    }

    /** How many sessions the app has had, this one included. */
    public int getSessionCount() {
        return session;
    }

    public int getOpenCount() {
        return session;
    }

    /** The user answered the prompt: it is not offered again. */
    public void markRated() {
        prefs.edit().putBoolean("rated", true).apply();
    }

    public void recordRating() {
        markRated();
    }

    public void dismiss() {
        markRated();
    }
}
