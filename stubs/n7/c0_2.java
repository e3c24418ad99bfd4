// Stand-in for a Firebase Crashlytics internal (its ImmutableList) named n7.c0_2: a list of report
// values that can't be changed.
package n7;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public final class c0_2 extends AbstractList<Object> implements RandomAccess {

    private final List<Object> items;

    public c0_2(List<?> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
