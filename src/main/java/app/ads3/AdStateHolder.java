package app.ads3;

import androidx.lifecycle.MutableLiveData;

/**
 * Process-wide static state shared by all callers; adStatus holds no value until first set.
 */
public final class AdStateHolder {
    public static Boolean adEnabled = true;
    public static MutableLiveData<String> adStatus = new MutableLiveData<>();
    public static float totalRevenue;
    /** Turns on debug-only checks, such as the native media size check; off unless set. */
    public static boolean debugMode;
}
