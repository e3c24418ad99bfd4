// Stand-in for Facebook SDK's on-device model manager (com.facebook.appevents.ml.ModelManager), used as app.omid.OmidNative:
// analytics models are not rebuilt and none is ever downloaded, so every prediction answers null, as the SDK does without a model.
package app.omid;

public final class OmidNative {
    /** The on-device model tasks. */
    public enum Feature { MTML_INTEGRITY_DETECT }

    private OmidNative() {
    }

    /** Runs the task's model over dense features and texts; null because no model is loaded. */
    public static String[] execute(Feature feature, float[][] denses, String[] texts) {
        return null;
    }
}
