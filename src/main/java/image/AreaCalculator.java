package image;

import android.content.Context;
import android.util.DisplayMetrics;

/** The largest picture area (pixels) worth uploading for the base enhance: the screen's area. */
public final class AreaCalculator {
    public int calculateArea(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels * metrics.heightPixels;
    }
}
