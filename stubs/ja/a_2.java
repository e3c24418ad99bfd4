// Stand-in for an ML Kit internal (the app's name for its face class) named ja.a_2: one
// detected face; a is its bounding box in the picture.
package ja;

import android.graphics.Rect;

import com.google.mlkit.vision.face.Face;

public class a_2 extends Face {

    /** The face's bounding box. */
    public final Rect a;

    public a_2(Rect boundingBox) {
        super(boundingBox);
        a = boundingBox;
    }
}
