package app.config;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language the user picked (key "language" of the "data" preferences, written by the
 * language screen) to a context's resources, and maps the language list's fixed indices to codes.
 */
public final class LocaleHelper {
    // Codes by LanguageItem.index, in the language screen's order.
    private static final String[] CODES = {"en", "zh", "hi", "es", "fr", "ru", "pt", "bn", "de",
            "ja", "mr", "te", "tr", "ta", "ko", "vi", "it", "th"};

    private LocaleHelper() {
    }

    public static String getLanguageCode(int index) {
        return index >= 0 && index < CODES.length ? CODES[index] : CODES[0];
    }

    public static void apply(Context context) {
        String code = context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("language", "");
        if (code == null || code.isEmpty()) {
            return;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void enable(Context context) {
        apply(context);
    }
}
