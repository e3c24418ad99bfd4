package utils;

import android.content.Context;

/** The face scan's saved state: the date_added (seconds) of the newest picture already scanned. */
public final class ScanPrefs {
    public static long getLastScanTime(Context context) {
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getLong("last_time_scan_image", 0L);
    }
}
