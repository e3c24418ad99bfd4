// Stand-in for Firebase In-App Messaging's ImpressionStorageClient (as the app's code names
// it): m8.c0_2. a is its storage, b the impressions held in memory (null until read or written), c
// the empty list; a() gives the impressions: the ones in memory, else the stored ones.
package m8;

import io.reactivex.rxjava3.core.Maybe;

public final class c0_2 {
    public static final aa.b_2 c = aa.b_2.N();

    public final ProtoStorage a = new ProtoStorage();
    public volatile aa.b_2 b;

    public kf.i_2<aa.b_2> a() {
        return kf.i_2.from(Maybe.<aa.b_2>fromCallable(() -> b)
                .switchIfEmpty(Maybe.wrap(a.a(new ma.w_2.Type<>(aa.b_2.class))).doOnSuccess(list -> b = list)));
    }
}
