package app.dialog2;

import android.graphics.Bitmap;

/** Gets the bitmap ImageLoadTask decoded. */
public interface LoadSuccessCallback {
    void onSuccess(Bitmap bitmap);
}
