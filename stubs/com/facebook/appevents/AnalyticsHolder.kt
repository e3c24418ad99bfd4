// Stand-in for the holder of the shared analytics instance (com.facebook.appevents, as the app
// names it): the FirebaseAnalytics the app's listeners keep in i_2.b.
package com.facebook.appevents

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    val firebaseAnalytics: FirebaseAnalytics?
        get() = i_2.b
}
