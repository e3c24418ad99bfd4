package image;

import android.content.Context;
import android.util.DisplayMetrics;

import app.purchase.AppPurchaseManager;

/**
 * The largest picture area (pixels) to upload for the base enhance: the remote limit the splash
 * stores in prefs "data" (max_uploaded_image_area, or max_uploaded_image_area_pro for a premium
 * user); the screen's area until one is stored.
 */
public final class AreaCalculator {
    public int calculateArea(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        String key = AppPurchaseManager.getInstance().isPremium ? "max_uploaded_image_area_pro" : "max_uploaded_image_area";
        return context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt(key, metrics.widthPixels * metrics.heightPixels);
    }
}
