// Stand-in for Firebase A/B Testing's ExperimentPayload, as the app names it: the experiment and
// variant an in-app messaging campaign belongs to.
package app.campaignproto;

public final class ExperimentData {

    public final String experimentId;
    public final String variantId;

    public ExperimentData(String experimentId, String variantId) {
        this.experimentId = experimentId;
        this.variantId = variantId;
    }
}
