// Stand-in for ML Kit's face detection task (com.google.mlkit.vision.face.internal): the work a
// FaceDetectorImpl runs on a picture. A plain stand-in whose answer follows from the picture: a
// picture of nearly one colour (low brightness spread) has no face; any other has one face, boxed
// by the part of the picture whose brightness differs from its background (the top-left pixel).
// The app's own task class (la.g_2) builds on it and makes the face objects through newFace.
package com.google.mlkit.vision.face.internal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;

import java.util.ArrayList;
import java.util.List;

public class FaceDetectorTask {
    /** Below this standard deviation of brightness (0-255) a picture counts as one colour. */
    static final double MIN_BRIGHTNESS_DEVIATION = 12.0;

    /** Samples per side of the picture. */
    private static final int SAMPLES = 64;

    public List<Face> run(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        List<Face> faces = new ArrayList<>();
        if (width == 0 || height == 0 || brightnessDeviation(bitmap) < MIN_BRIGHTNESS_DEVIATION) {
            return faces;
        }
        faces.add(newFace(contentBounds(bitmap)));
        return faces;
    }

    protected Face newFace(Rect boundingBox) {
        return new Face(boundingBox);
    }

    private static double brightnessDeviation(Bitmap bitmap) {
        int stepX = Math.max(1, bitmap.getWidth() / SAMPLES);
        int stepY = Math.max(1, bitmap.getHeight() / SAMPLES);
        double sum = 0;
        double sumSquares = 0;
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += stepY) {
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                double brightness = brightness(bitmap.getPixel(x, y));
                sum += brightness;
                sumSquares += brightness * brightness;
                count++;
            }
        }
        double mean = sum / count;
        return Math.sqrt(Math.max(0, sumSquares / count - mean * mean));
    }

    /** The bounds of the sampled pixels whose brightness differs from the background's by the spread. */
    private static Rect contentBounds(Bitmap bitmap) {
        int stepX = Math.max(1, bitmap.getWidth() / SAMPLES);
        int stepY = Math.max(1, bitmap.getHeight() / SAMPLES);
        double background = brightness(bitmap.getPixel(0, 0));
        Rect bounds = new Rect();
        for (int y = 0; y < bitmap.getHeight(); y += stepY) {
            for (int x = 0; x < bitmap.getWidth(); x += stepX) {
                if (Math.abs(brightness(bitmap.getPixel(x, y)) - background) >= MIN_BRIGHTNESS_DEVIATION) {
                    bounds.union(x, y, Math.min(x + stepX, bitmap.getWidth()), Math.min(y + stepY, bitmap.getHeight()));
                }
            }
        }
        return bounds;
    }

    private static double brightness(int pixel) {
        return 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
    }
}
