// Stand-in for OkHttp's RealConnection (as the app's code names it): app.network.Connection,
// one pooled connection. allocations are the calls using it (weak references, so a call that was
// never closed shows as a cleared one), idleAtNanos is when it last became idle, noNewExchanges
// stops new calls on it, socket is its socket and handshake its TLS handshake (OkHttp 4.12's
// Handshake; null for plain HTTP).
package app.network;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import okhttp3.Handshake;

public final class Connection {
    public final List<Reference<?>> allocations = new ArrayList<>();
    public long idleAtNanos = Long.MAX_VALUE;
    public boolean noNewExchanges;
    public Socket socket;
    public Handshake handshake;

    public Connection(Socket socket, Handshake handshake) {
        this.socket = socket;
        this.handshake = handshake;
    }
}
