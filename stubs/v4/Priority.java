// Stand-in for Google's Data Transport Priority (com.google.android.datatransport), as the app
// names it: how urgently an event should be sent.
package v4;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
