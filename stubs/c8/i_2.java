// Stand-in for a Firebase In-App Messaging internal (its campaign analytics EventType) named c8.i_2:
// the kind of engagement an event reports.
package c8;

public enum i_2 {
    IMPRESSION_EVENT_TYPE
}
