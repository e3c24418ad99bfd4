package imaging;

import android.graphics.Bitmap;

/**
 * Makes a picture ready for an animation's image slot: a software ARGB_8888 bitmap (the form
 * Lottie draws), the source kept as it is.
 */
public final class ImageProcessor {
    public static Bitmap process(Bitmap bitmap) {
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }
}
