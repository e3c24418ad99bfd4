// Stand-in for a Data Transport internal (its TransportScheduleCallback,
// com.google.android.datatransport) named v4.h_2: told when an event was stored for sending, with
// the error when it could not be (null on success).
package v4;

public interface h_2 {
    void a(Exception error);
}
