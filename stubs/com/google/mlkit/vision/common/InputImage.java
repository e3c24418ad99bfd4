// Stand-in for ML Kit's InputImage (com.google.mlkit.vision.common): a picture to run detection
// on, decoded from a file or content Uri. The app's own image class (ha.a_2) builds on it.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public class InputImage {
    private final Bitmap bitmap;

    /** Decodes the picture at uri; throws IOException when it can't be read or decoded. */
    protected InputImage(Context context, Uri uri) throws IOException {
        Bitmap decoded;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            decoded = BitmapFactory.decodeStream(in);
        }
        if (decoded == null) {
            throw new IOException("Cannot decode " + uri);
        }
        this.bitmap = decoded;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
