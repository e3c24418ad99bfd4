// Stand-in for a Facebook SDK internal named com.facebook.appevents.m_2: the app-events feature
// starter, used by the app only as the crash-shield key of its start step.
package com.facebook.appevents;

public final class m_2 {

    private m_2() {
    }
}
