// Stand-in for Firebase In-App Messaging's EventType (campaign analytics), as the app names it: the
// kind of engagement an event reports.
package app.campaignproto;

public enum EventType {
    CLICK_EVENT_TYPE
}
