// Stand-in for a Data Transport internal (its EncodedPayload, com.google.android.datatransport.runtime)
// named y4.l_2: an event's payload bytes (b) and the encoding they are in (a).
package y4;

public final class l_2 {

    public final v4.b_2 a;
    public final byte[] b;

    public l_2(v4.b_2 encoding, byte[] bytes) {
        a = encoding;
        b = bytes;
    }
}
