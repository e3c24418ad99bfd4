package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Puts the app's watermark on pictures saved without premium. */
public final class WatermarkUtils {
    /**
     * A copy of base with mask drawn in its bottom-right corner, a quarter of the picture's width
     * wide (mask's aspect kept), one fortieth of the width from the edges.
     */
    public static Bitmap drawWatermark(Bitmap base, Bitmap mask) {
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        float width = result.getWidth() / 4f;
        float height = width * mask.getHeight() / mask.getWidth();
        float margin = result.getWidth() / 40f;
        RectF dst = new RectF(result.getWidth() - margin - width, result.getHeight() - margin - height,
                result.getWidth() - margin, result.getHeight() - margin);
        new Canvas(result).drawBitmap(mask, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
