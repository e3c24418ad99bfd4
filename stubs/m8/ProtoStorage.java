// Stand-in for Firebase In-App Messaging's ProtoStorageClient (its storage of one
// message): it keeps the last message written, for this process. a(type) reads it back (empty if
// none of that type was written), b(message) writes it.
package m8;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public final class ProtoStorage {
    private volatile ma.w_2 stored;

    public <T extends ma.w_2> kf.i_2<T> a(ma.w_2.Type<T> type) {
        return kf.i_2.from(Maybe.fromCallable(() -> {
            ma.w_2 value = stored;
            return type.type.isInstance(value) ? type.type.cast(value) : null;
        }));
    }

    public kf.a_2 b(ma.w_2 message) {
        return new kf.a_2(Completable.fromAction(() -> stored = message));
    }
}
