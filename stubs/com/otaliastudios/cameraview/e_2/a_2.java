// Stand-in for CameraView's PictureResult.Stub (as the app's code names it): the empty
// holder a picture request starts from; the served CameraView fills in and delivers the real result.
package com.otaliastudios.cameraview.e_2;

public final class a_2 {
}
