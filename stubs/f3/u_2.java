// Stand-in for the Facebook SDK's GraphRequest (as the app's code names it): f3.u_2, one
// call to Facebook's Graph API. j is its companion: i(token, path, body, callback) makes a POST
// request, d(batch) would send a batch. Facebook's servers are not reached from here, so d sends
// nothing and no callback is told of a response.
package f3;

import org.json.JSONObject;

public final class u_2 {
    public static final c_2 j = new c_2();

    public final a_2 accessToken;
    public final String graphPath;
    public final JSONObject graphObject;
    public final b_2 callback;

    u_2(a_2 accessToken, String graphPath, JSONObject graphObject, b_2 callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    /** Told of the request's response. */
    public interface b_2 {
    }

    public static final class c_2 {
        c_2() {
        }

        public u_2 i(a_2 accessToken, String graphPath, JSONObject graphObject, b_2 callback) {
            return new u_2(accessToken, graphPath, graphObject, callback);
        }

        public void d(y_2 batch) {
        }
    }
}
