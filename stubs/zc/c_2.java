// Stand-in for CameraView's CameraState (as the app's code names it): zc.c_2, how far the
// camera is set up; BIND is bound to its preview surface.
package zc;

public enum c_2 {
    BIND
}
