// Stand-in for Firebase's DataEncoder (com.google.firebase.encoders), as the app names it: writes a
// value to a stream.
package encoders;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {
    void encode(Object value, OutputStream out) throws IOException;
}
