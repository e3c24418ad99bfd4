// Stand-in for the Facebook SDK's AccessToken (used by the app as graph.auth.AccessToken): a
// token string with its app and user ids, and its JSON form (e()) for the token cache.
package graph.auth;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccessToken {

    private final String token;
    private final String applicationId;
    private final String userId;

    public AccessToken(String token, String applicationId, String userId) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    /** The token as JSON, as the cache stores it. */
    public final JSONObject e() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("application_id", applicationId);
        json.put("user_id", userId);
        return json;
    }
}
