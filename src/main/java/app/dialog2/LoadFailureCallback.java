package app.dialog2;

/** Told that ImageLoadTask could not decode the image. */
public interface LoadFailureCallback {
    void onFailed();
}
