// Stand-in for Firebase In-App Messaging's RateLimiterClient (as the app's code names it):
// m8.z0_2. d is the empty set of limits; a() gives the stored limits (the ones in memory, else the
// stored ones; empty when none).
package m8;

import io.reactivex.rxjava3.core.Maybe;

public final class z0_2 {
    public static final w0_2 d = w0_2.M();

    private final ProtoStorage storage = new ProtoStorage();
    private volatile w0_2 limits;

    public kf.i_2<w0_2> a() {
        return kf.i_2.from(Maybe.<w0_2>fromCallable(() -> limits)
                .switchIfEmpty(Maybe.wrap(storage.a(new ma.w_2.Type<>(w0_2.class))).doOnSuccess(stored -> limits = stored)));
    }
}
