// Stand-in for Firebase's encoder configuration (the built encoder of com.google.firebase.encoders),
// as the app names it: ENCODER writes a value as UTF-8 JSON (see encoding.JsonDataEncoder).
package serialization;

import java.nio.charset.StandardCharsets;

import encoders.StreamEncoder;
import encoding.JsonDataEncoder;

public final class EncoderRegistry {

    private static final JsonDataEncoder JSON = new JsonDataEncoder();

    public static final StreamEncoder ENCODER = (value, out) -> out.write(JSON.encode(value).getBytes(StandardCharsets.UTF_8));

    private EncoderRegistry() {
    }
}
