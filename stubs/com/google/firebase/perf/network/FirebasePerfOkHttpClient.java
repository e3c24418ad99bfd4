// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (com.google.firebase.perf.network):
// records nothing, and runs the call through OkHttp.
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    /** Runs the call and gives its response. */
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
