// Stand-in for Firebase components' OptionalProvider (as the app's code names it): f7.w_2.
// Until a provider is set, b is d (the provider of nothing) and a the handler to tell; c is the
// handler that does nothing with it.
package f7;

import androidx.room.RoomSwitchDispatcher;

public final class w_2<T> implements r8.b_2<T>, r8.a_2<T> {
    public static final RoomSwitchDispatcher c = RoomSwitchDispatcher.attachedDbsGetter;
    public static final r8.b_2<Object> d = () -> null;

    public r8.a_2.a_3<T> a;
    public volatile r8.b_2<T> b;

    @SuppressWarnings("unchecked")
    public w_2(r8.a_2.a_3<T> handler) {
        this.a = handler;
        this.b = (r8.b_2<T>) (r8.b_2<?>) d;
    }

    @Override
    public T get() {
        return b.get();
    }
}
