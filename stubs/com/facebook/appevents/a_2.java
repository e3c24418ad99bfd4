// Stand-in for a Facebook SDK internal named com.facebook.appevents.a_2: the access-token and
// app-id key that a session's app events are sent under.
package com.facebook.appevents;

public final class a_2 {
}
