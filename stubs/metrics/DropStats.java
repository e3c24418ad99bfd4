// Stand-in for Data Transport's LogEventDropped (com.google.android.datatransport.runtime.firebase.transport),
// as the app's event cleanup names it: why events were dropped; code is the number stored.
package metrics;

public final class DropStats {

    private DropStats() {
    }

    public enum Reason {
        MESSAGE_TOO_OLD(1);

        public final int code;

        Reason(int code) {
            this.code = code;
        }
    }
}
