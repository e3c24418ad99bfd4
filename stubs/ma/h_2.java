// Stand-in for protobuf's ByteString (as the app's code names it): ma.h_2, bytes that do
// not change; size() counts them, a(i) is the byte at i.
package ma;

public final class h_2 {
    private final byte[] bytes;

    public h_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte a(int index) {
        return bytes[index];
    }
}
