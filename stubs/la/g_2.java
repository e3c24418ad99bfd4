// Stand-in for an ML Kit internal (the app's name for its face detection task) named
// la.g_2: the detection task for one set of options; its faces are ja.a_2 objects.
package la;

import android.graphics.Rect;

import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.internal.FaceDetectorTask;

public class g_2 extends FaceDetectorTask {

    final ja.d options;

    g_2(ja.d options) {
        this.options = options;
    }

    @Override
    protected Face newFace(Rect boundingBox) {
        return new ja.a_2(boundingBox);
    }
}
