// Stand-in for Firebase data transport's batched log request model (com.google.android.datatransport.cct),
// as the app's code names it: app.logging.model.LogRequest, a batch of log requests
// (getLogRequests). BatchedLogRequest holds the list.
package app.logging.model;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class LogRequest {
    @NonNull
    public abstract List<Callback> getLogRequests();
}
