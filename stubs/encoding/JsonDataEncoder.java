// Stand-in for Firebase's JsonDataEncoderBuilder's encoder (com.google.firebase.encoders.json), as
// the app names it: writes a value as JSON text: maps as objects, collections and arrays as arrays
// (byte arrays as Base64 text), text, numbers and booleans as themselves, enums by name, and any
// other object as an object of its non-static fields; null fields are left out.
package encoding;

import android.util.Base64;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.json.JSONObject;

public class JsonDataEncoder {

    public JsonDataEncoder() {
    }

    public String encode(Object value) {
        StringBuilder out = new StringBuilder();
        write(value, out);
        return out.toString();
    }

    private void write(Object value, StringBuilder out) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof CharSequence || value instanceof Character) {
            out.append(JSONObject.quote(value.toString()));
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else if (value instanceof Enum) {
            out.append(JSONObject.quote(((Enum<?>) value).name()));
        } else if (value instanceof byte[]) {
            out.append(JSONObject.quote(Base64.encodeToString((byte[]) value, Base64.NO_WRAP)));
        } else if (value instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (!first) {
                    out.append(',');
                }
                first = false;
                out.append(JSONObject.quote(String.valueOf(entry.getKey()))).append(':');
                write(entry.getValue(), out);
            }
            out.append('}');
        } else if (value instanceof Iterable) {
            out.append('[');
            boolean first = true;
            for (Object item : (Iterable<?>) value) {
                if (!first) {
                    out.append(',');
                }
                first = false;
                write(item, out);
            }
            out.append(']');
        } else if (value.getClass().isArray()) {
            out.append('[');
            for (int i = 0; i < Array.getLength(value); i++) {
                if (i > 0) {
                    out.append(',');
                }
                write(Array.get(value, i), out);
            }
            out.append(']');
        } else {
            // Any other object is written as a JSON object of its non-static, non-synthetic fields
            // found by reflection, with null fields skipped; Firebase's JSON encoder instead needs
            // an encoder registered for the type and throws an EncodingException when none is
            // found.
            out.append('{');
            boolean first = true;
            for (Class<?> type = value.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    Object fieldValue;
                    try {
                        field.setAccessible(true);
                        fieldValue = field.get(value);
                    } catch (ReflectiveOperationException | RuntimeException e) {
                        continue;
                    }
                    if (fieldValue == null) {
                        continue;
                    }
                    if (!first) {
                        out.append(',');
                    }
                    first = false;
                    out.append(JSONObject.quote(field.getName())).append(':');
                    write(fieldValue, out);
                }
            }
            out.append('}');
        }
    }
}
