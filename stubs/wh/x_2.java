// Stand-in for an OkHttp internal as the app's folded-in copy names it (wh.x_2): OkHttp's Request,
// which it wraps; a_2 is the builder (e = url, d = method and body, b = build).
package wh;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class x_2 {
    public final Request request;

    x_2(Request request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return request.toString();
    }

    public static final class a_2 {
        private final Request.Builder builder = new Request.Builder();

        public a_2 e(String url) {
            builder.url(url);
            return this;
        }

        public a_2 d(String method, RequestBody body) {
            builder.method(method, body);
            return this;
        }

        public x_2 b() {
            return new x_2(builder.build());
        }
    }
}
