// A callback of three uses, one for each interface: accept takes the photo picker's loaded photos
// (as ChoosePhotoResultHandler kind 1 does: they become the grid's photos); apply reads event
// metadata rows (event_id, name, value) from a cursor into the map of event id to its set of
// metadata; test tells whether a fetched campaign answer is still good in the cache client.
package callbacks;

import android.database.Cursor;
import app.belbenor.listeners.ChoosePhotoResultHandler;
import app.function.ThrowingConsumer;
import com.branovex.belbenor.ChoosePhotoActivity;
import eventstore.EventStore;
import io.reactivex.rxjava3.functions.Predicate;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MultiPurposeCallback implements ThrowingConsumer<Object>, EventStore.Function, Predicate<Object> {
    private final Object owner;

    public MultiPurposeCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object photos) {
        new ChoosePhotoResultHandler((ChoosePhotoActivity) owner, 1).accept(photos);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object value) {
        Map<Long, Set<EventStore.Metadata>> map = (Map<Long, Set<EventStore.Metadata>>) owner;
        Cursor cursor = (Cursor) value;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set<EventStore.Metadata> set = map.get(id);
            if (set == null) {
                set = new HashSet<>();
                map.put(id, set);
            }
            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public boolean test(Object answer) {
        return ((m8.h_2) owner).c((aa.e_2) answer);
    }
}
