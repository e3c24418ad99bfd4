// Stand-in for an ML Kit internal (the app's name for its face detector options) named
// ja.d: the options a face detector is made with; the number is the performance mode (1 = fast,
// 2 = accurate).
package ja;

import com.google.mlkit.vision.face.FaceDetectorOptions;

public class d extends FaceDetectorOptions {

    private final int performanceMode;

    public d(int performanceMode) {
        this.performanceMode = performanceMode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d && ((d) o).performanceMode == performanceMode;
    }

    @Override
    public int hashCode() {
        return performanceMode;
    }
}
