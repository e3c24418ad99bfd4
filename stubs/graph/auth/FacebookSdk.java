// Stand-in for the Facebook SDK's FacebookSdk (used by the app as graph.auth.FacebookSdk):
// the application context the SDK was initialized with, kept by ExecutorHolder.
package graph.auth;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return ExecutorHolder.getApplicationContext();
    }
}
