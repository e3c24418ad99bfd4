// Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit.vision.face): the settings a face
// detector is made with. The app's own options class (ja.d) builds on it; the stand-in detector
// has no setting to read.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {
    protected FaceDetectorOptions() {
    }
}
