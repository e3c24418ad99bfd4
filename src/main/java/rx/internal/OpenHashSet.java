/*
 * Keeps distinct non-null elements in one power-of-two array using linear probing. add hashes the
 * element with mix, masks the result to a slot and walks forward to the first empty slot, and
 * rehash doubles the table once size reaches threshold. shiftKeys deletes the entry at a given
 * slot and closes the gap so probe chains stay unbroken. The fields are public and unsynchronized,
 * so callers must serialize access.
 */
package rx.internal;

import io.reactivex.rxjava3.internal.util.Pow2;

/**
 * An open-addressing hash set with add and remove support only.
 * <p>Null elements are not allowed.
 * @param <T> the element type
 */
public final class OpenHashSet<T> {
    public T[] values;

    public int mask;

    public int size;

    public int threshold;

    public OpenHashSet() {
        // The table starts with 16 slots, so mask is 15 and threshold is 12. size stays below
        // threshold, which guarantees an empty slot to end every probe.
        int c = Pow2.roundToPowerOfTwo(16);
        mask = c - 1;
        threshold = (int)(c * 0.75f);
        values = (T[])new Object[c];
    }

    /** Spreads the hash bits using the golden-ratio multiplier. */
    public static int mix(int x) {
        final int h = x * 0x9e3779b9;
        return h ^ (h >>> 16);
    }

    public final boolean add(T value) {
        final T[] a = values;
        final int m = mask;
        int pos = mix(value.hashCode()) & m;
        T curr = a[pos];
        if (curr != null) {
            if (curr.equals(value)) {
                return false;
            }
            for (;;) {
                // Probing wraps through the mask, for example from slot 15 to slot 0 in a 16-slot
                // table.
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(value)) {
                    return false;
                }
            }
        }
        a[pos] = value;
        int s = size + 1;
        size = s;
        // For example, the 12th distinct element in a 16-slot table makes size 12, so the table
        // doubles to 32 slots with threshold 24.
        if (s >= threshold) {
            rehash();
        }
        return true;
    }

    private void rehash() {
        T[] a = values;
        int i = a.length;
        int newCap = i << 1;
        int m = newCap - 1;
        T[] b = (T[])new Object[newCap];
        // Copies exactly size entries by scanning the old array downward and skipping nulls, so
        // size must equal the number of non-null slots.
        for (int j = size; j-- != 0;) {
            while (a[--i] == null)
                ;
            int pos = mix(a[i].hashCode()) & m;
            if (b[pos] != null) {
                for (;;) {
                    pos = (pos + 1) & m;
                    if (b[pos] == null) {
                        break;
                    }
                }
            }
            b[pos] = a[i];
        }
        mask = m;
        threshold = (int)(newCap * 0.75f);
        values = b;
    }

    /** Clears the slot at pos and moves following colliding entries back into place. */
    public final void shiftKeys(int pos, Object[] a, int m) {
        --size;
        for (;;) {
            int last;
            last = pos;
            pos = (last + 1) & m;
            Object curr;
            for (;;) {
                curr = a[pos];
                if (curr == null) {
                    a[last] = null;
                    return;
                }
                int slot = mix(curr.hashCode()) & m;
                // An entry moves back into the gap at last unless its home slot lies cyclically in
                // (last, pos]. With last 5, pos 6 and home slot 5, the entry moves to slot 5,
                // while a home slot of 6 leaves it in place and the scan continues.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = (pos + 1) & m;
            }
            a[last] = curr;
        }
    }
}
