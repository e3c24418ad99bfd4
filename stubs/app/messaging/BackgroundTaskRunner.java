// Stand-in for Firebase In-App Messaging's AbtIntegrationHelper, as the app names it: runs A/B
// testing work on its executor. There is no A/B testing backend here: an experiment set active is
// kept in activeExperiments (experiment id to variant id) and logged.
package app.messaging;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.campaignproto.ExperimentData;

public final class BackgroundTaskRunner {

    /** Runs the A/B testing work off the caller's thread. */
    public final Executor executor;

    /** The experiments set active, by id, with their variant. */
    final Map<String, String> activeExperiments = new ConcurrentHashMap<>();

    public BackgroundTaskRunner(Executor executor) {
        this.executor = executor;
    }

    /** Marks the campaign's experiment active; called on executor, so it does the work at once. */
    public void setExperimentActive(ExperimentData experimentData) {
        if (experimentData == null || experimentData.experimentId == null) {
            return;
        }
        activeExperiments.put(experimentData.experimentId,
                experimentData.variantId != null ? experimentData.variantId : "");
        Log.i("FIAM.Headless", "Updated active experiment: " + experimentData.experimentId);
    }
}
