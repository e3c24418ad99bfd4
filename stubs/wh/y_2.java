// Stand-in for an OkHttp internal as the app's folded-in copy names it (wh.y_2): a request body that
// sends a file's bytes with the given media type (an OkHttp 4.12 RequestBody).
package wh;

import java.io.File;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class y_2 extends RequestBody {
    private final t_2 contentType;
    private final File file;

    public y_2(t_2 contentType, File file) {
        this.contentType = contentType;
        this.file = file;
    }

    @Override
    public MediaType contentType() {
        return contentType == null ? null : contentType.mediaType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(file)) {
            sink.writeAll(source);
        }
    }
}
