// Stand-in for Firebase Remote Config's FirebaseRemoteConfig internals (as the app's code
// names them): o9.b_2. d is the cache of fetched values, b the A/B-testing client to tell of
// experiments (none here, so null); g(array) turns the experiments' JSON objects into maps of their
// string values.
package o9;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class b_2 {
    public final p9.e_2 d;
    public final Abt b;

    public b_2(p9.e_2 d, Abt b) {
        this.d = d;
        this.b = b;
    }

    public static List<Map<String, String>> g(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            Map<String, String> map = new HashMap<>();
            JSONObject experiment = experiments.getJSONObject(i);
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }

    /** The A/B-testing client: e(experiments) replaces the running experiments. */
    public interface Abt {
        void e(List<Map<String, String>> experiments) throws z6.a_2;
    }
}
