/*
 * Wraps a list of Callback entries as a LogRequest. Equality and hashing are delegated entirely to
 * that list.
 */
package app.logging.model;


import androidx.annotation.NonNull;

import java.util.List;

public final class BatchedLogRequest extends LogRequest {
    public final List<Callback> logRequests;

    public BatchedLogRequest(List<Callback> logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    @NonNull
    public final List<Callback> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any LogRequest and compares list contents in order through getLogRequests. If
        // the stored list is null, this throws.
        if (obj instanceof LogRequest) {
            return this.logRequests.equals(((LogRequest) obj).getLogRequests());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the list hash with 1000003. An empty list hashes to 1, so the result is 1000002.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BatchedLogRequest{logRequests=");
        builder.append(this.logRequests);
        builder.append("}");
        return builder.toString();
    }
}
