// Stand-in for a Facebook SDK internal (its ViewIndexer, as the app's code names it):
// i3.f_2. d is the digest of the last view tree the server took; e is the companion: a(tree, token,
// appId) makes the app-indexing request for a view tree. b(request, digest) would send it; Facebook's
// servers are not reached from here, so nothing is sent and d stays as it was.
package i3;

import f3.u_2;
import org.json.JSONException;
import org.json.JSONObject;

public final class f_2 {
    public static final a_2 e = new a_2();

    public String d;

    public void b(u_2 request, String digest) {
    }

    public static final class a_2 {
        a_2() {
        }

        public u_2 a(String tree, f3.a_2 accessToken, String appId) {
            if (tree == null) {
                return null;
            }
            JSONObject body = new JSONObject();
            try {
                body.put("tree", tree);
                body.put("platform", "android");
            } catch (JSONException e) {
                return null;
            }
            return u_2.j.i(accessToken, appId + "/app_indexing", body, null);
        }
    }
}
