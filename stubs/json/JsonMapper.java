// Stand-in for a Gson-like JSON mapper used as json.JsonMapper: reads JSON arrays into Java arrays through org.json.
package json;

import java.lang.reflect.Array;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonMapper {

    /** Parses a JSON array into an array of type's component type; malformed JSON throws. */
    public <T> T fromJson(String json, Class<T> type) {
        if (!type.isArray()) throw new IllegalArgumentException("Not an array type: " + type);
        try {
            JSONArray array = new JSONArray(json);
            Class<?> component = type.getComponentType();
            Object out = Array.newInstance(component, array.length());
            for (int i = 0; i < array.length(); i++) {
                Array.set(out, i, component == String.class ? array.getString(i) : array.get(i));
            }
            return type.cast(out);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Malformed JSON: " + json, e);
        }
    }
}
