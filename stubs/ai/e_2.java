// Stand-in for an OkHttp internal as the app's folded-in copy names it (ai.e_2): OkHttp's RealCall,
// one request on one client; execute() runs it through OkHttp 4.12 and gives the response.
package ai;

import java.io.IOException;
import wh.b0_2;
import wh.v_2;
import wh.x_2;

public final class e_2 {
    private final v_2 client;
    private final x_2 request;

    public e_2(v_2 client, x_2 request, boolean forWebSocket) {
        this.client = client;
        this.request = request;
    }

    public b0_2 execute() throws IOException {
        return new b0_2(client.client.newCall(request.request).execute());
    }
}
