// Stand-in for Data Transport's Priority (com.google.android.datatransport), as the app names it:
// how urgently an event should be sent; a stored priority is its ordinal.
package priority;

public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
