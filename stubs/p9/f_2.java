// Stand-in for Firebase Remote Config's ConfigContainer (as the app's code names it):
// p9.f_2; d holds the A/B-testing experiments of the configuration.
package p9;

import org.json.JSONArray;

public final class f_2 {
    public final JSONArray d;

    public f_2(JSONArray d) {
        this.d = d;
    }
}
