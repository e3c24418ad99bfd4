// Stand-in for a Facebook SDK internal (its CrashShieldHandler, as the app's code names
// it): x3.a_2. Code guarded by it runs only while its object has not crashed: b(object) tells
// whether it has; a(error, object) handles an error thrown there, marking the object as crashing
// (so its guarded code is skipped from then on) once the shield is on (c).
package x3;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class a_2 {
    public static final a_2 a = new a_2();

    /** Whether the shield is on. */
    public static volatile boolean c;

    private static final Set<Object> CRASHING = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private a_2() {
    }

    public static boolean b(Object guarded) {
        return CRASHING.contains(guarded);
    }

    public static void a(Throwable error, Object guarded) {
        if (c) {
            CRASHING.add(guarded);
        }
    }
}
