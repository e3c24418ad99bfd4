// Stand-in for protobuf-lite's MapFieldLite (as the app's code names it): ma.k0_2, a map
// field of a message, in insertion order.
package ma;

import java.util.LinkedHashMap;

public final class k0_2<K, V> extends LinkedHashMap<K, V> {
    public k0_2() {
    }

    public k0_2(java.util.Map<K, V> from) {
        super(from);
    }
}
