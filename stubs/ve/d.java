// Stand-in for helpers the shrinker merged into one class (ve.d): X(value) is RxJava's
// roundToPowerOfTwo (the smallest power of two not below value); M(element) is Kotlin's listOf of
// one element.
package ve;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class d {
    private d() {
    }

    public static int X(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    public static <T> List<T> M(T element) {
        return CollectionsKt.listOf(element);
    }
}
