// Stand-in for an OkHttp internal as the app's folded-in copy names it (wh.v_2): OkHttp's
// OkHttpClient, built by OkHttp 4.12 from the settings held in a_2, its builder (a = connect
// timeout in seconds, c = write timeout, z = read timeout in milliseconds, b = protocols).
package wh;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class v_2 {
    public final OkHttpClient client;

    public v_2(a_2 builder) {
        OkHttpClient.Builder b = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(builder.writeTimeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(builder.z, TimeUnit.MILLISECONDS);
        if (builder.protocols != null) {
            b.protocols(builder.protocols);
        }
        this.client = b.build();
    }

    public static final class a_2 {
        /** Read timeout in milliseconds (OkHttp's default, 10 s). */
        public int z = 10_000;
        long connectTimeoutSeconds = 10;
        long writeTimeoutMillis = 10_000;
        List<Protocol> protocols;

        public a_2 a(long seconds) {
            connectTimeoutSeconds = seconds;
            return this;
        }

        public a_2 c(long timeout, TimeUnit unit) {
            writeTimeoutMillis = xh.b_2.b(timeout, unit);
            return this;
        }

        public a_2 b(List<w_2> protocols) {
            List<Protocol> list = new ArrayList<>();
            for (w_2 p : protocols) {
                list.add(p.protocol);
            }
            this.protocols = list;
            return this;
        }
    }
}
