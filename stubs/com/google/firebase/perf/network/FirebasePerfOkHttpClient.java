// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (com.google.firebase.perf.network):
// records nothing, and runs the call through OkHttp.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfOkHttpClient {

    /** Runs the call and gives its response. */
    public static wh.b0_2 execute(ai.e_2 call) throws IOException {
        return call.execute();
    }
}
