package com.facebook.appevents

import com.google.firebase.analytics.FirebaseAnalytics

/** The shared analytics instance: the FirebaseAnalytics the app's listeners keep in i_2.b. */
object AnalyticsHolder {
    val firebaseAnalytics: FirebaseAnalytics?
        get() = i_2.b
}
