// Stand-in for a gRPC OkHttp-transport internal (its writable buffer, as the app's code
// names it): cf.m_2, an Okio buffer with the capacity it may hold.
package cf;

public final class m_2 implements bf.x2_2 {
    public final ii.d buffer;
    public final int capacity;

    public m_2(ii.d buffer, int capacity) {
        this.buffer = buffer;
        this.capacity = capacity;
    }
}
