// Stand-in for a Data Transport internal (a row handler of its SQLiteEventStore) named f5.k_2: kind
// 1 reads rows of (count, transport name) and records that many events of that transport as
// dropped after too many send attempts.
package f5;

import android.database.Cursor;

public final class k_2 implements p_2.a_2 {

    private final p_2 store;
    private final int kind;

    public k_2(p_2 store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            store.h(cursor.getInt(0), b5.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }
}
