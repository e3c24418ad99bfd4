// Stand-in for CameraView's Facing (as the app's code names it): qc.e_2, which camera is
// used.
package qc;

public enum e_2 {
    BACK,
    FRONT
}
