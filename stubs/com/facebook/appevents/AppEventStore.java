// Stand-in for Facebook app events' AppEventStore (com.facebook.appevents): keeps a session's app
// events for a later send. No Facebook analytics service is rebuilt, so there is nowhere to send
// them: they are dropped.
package com.facebook.appevents;

public final class AppEventStore {

    private AppEventStore() {
    }

    public static void persistEvents(a_2 accessTokenAppId, s_2 appEvents) {
    }
}
