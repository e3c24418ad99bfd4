// Stand-in for Kotlin's collection helpers under the name the app imports
// (collections.CollectionUtils): sortedWith gives the items as a new list in the comparator's order
// (Kotlin's standard library does it).
package collections;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
