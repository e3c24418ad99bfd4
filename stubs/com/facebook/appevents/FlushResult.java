// Stand-in for Facebook app events' FlushResult (com.facebook.appevents): how a flush of the
// app events ended, sent with the APP_EVENTS_FLUSHED broadcast.
package com.facebook.appevents;

public enum FlushResult {
    SUCCESS
}
