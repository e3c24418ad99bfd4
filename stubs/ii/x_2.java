// Stand-in for an Okio internal (a buffer segment, as the app's code names it): ii.x_2.
// a holds the bytes, b is where the readable ones start, c where they end, f the next segment (the
// segments of a buffer form a ring).
package ii;

public final class x_2 {
    public final byte[] a;
    public int b;
    public int c;
    public x_2 f;

    x_2(byte[] a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.f = this;
    }
}
