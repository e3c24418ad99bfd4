// Stand-in for Firebase Analytics' AnalyticsConnectorRegistrar
// (com.google.firebase.analytics.connector.internal): its component factory gives the analytics
// connector other Firebase parts log through; here that is the process's FirebaseAnalytics.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsConnectorRegistrar {

    /**
     * Builds the connector for a component container. The stand-in analytics is one in-memory log
     * per process, so nothing is read from the container.
     */
    public static Object _lambda$getComponents$0(Object container) {
        return FirebaseAnalytics.getInstance(null);
    }
}
