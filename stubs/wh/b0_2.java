// Stand-in for an OkHttp internal as the app's folded-in copy names it (wh.b0_2): OkHttp's
// Response, which it wraps: f is the status code, i the body; close() closes it.
package wh;

import java.io.Closeable;
import okhttp3.Response;

public final class b0_2 implements Closeable {
    public final Response response;
    public final int f;
    public final d0_2 i;

    public b0_2(Response response) {
        this.response = response;
        this.f = response.code();
        this.i = response.body() == null ? null : new d0_2(response.body());
    }

    @Override
    public void close() {
        response.close();
    }

    @Override
    public String toString() {
        return response.toString();
    }
}
