// Stand-in for an OkHttp internal as the app's folded-in copy names it (wh.d0_2): OkHttp's
// ResponseBody, which it wraps; a() reads all of it as bytes.
package wh;

import java.io.IOException;
import okhttp3.ResponseBody;

public final class d0_2 {
    private final ResponseBody body;

    d0_2(ResponseBody body) {
        this.body = body;
    }

    public byte[] a() throws IOException {
        return body.bytes();
    }
}
