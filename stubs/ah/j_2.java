// Stand-in for Kotlin's collection helpers (as the app's folded-in copy names them): ah.j_2.l0 is
// Iterable.contains, which Kotlin's standard library does.
package ah;

import kotlin.collections.CollectionsKt;

public final class j_2 {
    private j_2() {
    }

    public static <T> boolean l0(Iterable<? extends T> items, T value) {
        return CollectionsKt.contains(items, value);
    }
}
