// Stand-in for an OkHttp internal as the app's folded-in copy names it (wh.w_2): OkHttp's Protocol,
// each constant naming OkHttp 4.12's.
package wh;

import okhttp3.Protocol;

public enum w_2 {
    HTTP_1_1(Protocol.HTTP_1_1),
    HTTP_2(Protocol.HTTP_2);

    public final Protocol protocol;

    w_2(Protocol protocol) {
        this.protocol = protocol;
    }
}
