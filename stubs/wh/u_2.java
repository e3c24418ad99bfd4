// Stand-in for an OkHttp internal as the app's folded-in copy names it (wh.u_2): OkHttp's
// MultipartBody, which it wraps (OkHttp 4.12 writes the parts). g is the multipart/form-data type;
// a_2 is the builder.
package wh;

import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class u_2 extends RequestBody {
    public static final t_2 g = new t_2(MultipartBody.FORM);

    private final MultipartBody body;

    u_2(MultipartBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }

    /** MultipartBody.Builder: c sets the type, a adds a file part, b builds. */
    public static final class a_2 {
        private final MultipartBody.Builder builder = new MultipartBody.Builder();

        public a_2 c(t_2 type) {
            builder.setType(type.mediaType);
            return this;
        }

        /** Adds a form-data part named name, sent as a file of that name, holding body. */
        public a_2 a(String name, RequestBody body) {
            builder.addFormDataPart(name, name, body);
            return this;
        }

        public u_2 b() {
            return new u_2(builder.build());
        }
    }
}
