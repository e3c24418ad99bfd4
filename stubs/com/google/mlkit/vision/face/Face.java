// Stand-in for ML Kit's Face (com.google.mlkit.vision.face): one detected face and where it is in
// the picture. The app's own face class (ja.a_2) builds on it.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;

    public Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
