// Stand-in for Firebase components' LazySet (as the app's code names it): f7.t_2. Until the
// values are asked for (b is null) the providers wait in a; then each provider's value goes into b.
package f7;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class t_2<T> {
    public volatile Set<r8.b_2<T>> a = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<T> b;

    public synchronized Set<T> get() {
        if (b == null) {
            Set<T> values = new HashSet<>();
            for (r8.b_2<T> provider : a) {
                values.add(provider.get());
            }
            b = Collections.synchronizedSet(values);
            a = null;
        }
        return b;
    }
}
