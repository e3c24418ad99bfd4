// Stand-in for Okio's Buffer (as the app's code names it): ii.d. The bytes are held by an
// Okio 3 Buffer, which does the reading: j(i) is the byte at i, readUtf8(n) reads n bytes as UTF-8,
// skip(n) drops n bytes, writeUtf8 appends. c is the head segment: a snapshot of the unread bytes as one segment, null
// when the buffer is empty.
package ii;

import java.io.EOFException;
import okio.Buffer;

public final class d {
    private final Buffer buffer = new Buffer();

    /** Appends text as UTF-8 (Okio's writeUtf8). */
    public d writeUtf8(String text) {
        buffer.writeUtf8(text);
        return this;
    }

    public byte j(long index) {
        return buffer.getByte(index);
    }

    public String readUtf8(long byteCount) throws EOFException {
        return buffer.readUtf8(byteCount);
    }

    public void skip(long byteCount) throws EOFException {
        buffer.skip(byteCount);
    }

    public x_2 getC() {
        if (buffer.size() == 0) {
            return null;
        }
        byte[] bytes = buffer.copy().readByteArray();
        return new x_2(bytes, 0, bytes.length);
    }
}
