// Stand-in for the Facebook SDK's error report data (com.facebook.internal.instrument), as the app
// names it: one error message with the time it was reported, saved by reports.ReportStore.
package instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportData {
    /** The error message, the report's cause. */
    public final String cause;
    /** When the report was made, in seconds since the epoch. */
    public final String details;
    /** The report's file name, made from its time. */
    public final String name;

    public ReportData(String message) {
        this.cause = message;
        this.details = String.valueOf(System.currentTimeMillis() / 1000L);
        this.name = "error_log_" + details + ".json";
    }

    /** The report as JSON, or null when it can't be written. */
    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("error_message", cause);
            json.put("timestamp", details);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
