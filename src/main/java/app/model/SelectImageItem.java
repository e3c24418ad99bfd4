package app.model;

import android.graphics.Bitmap;

/** A picture of the animation maker: the animation's image key, the file path and its bitmap. */
public final class SelectImageItem {
    public final String key;
    public final String path;
    public final Bitmap bitmap;

    public SelectImageItem(String key, String path, Bitmap bitmap) {
        this.key = key;
        this.path = path;
        this.bitmap = bitmap;
    }
}
