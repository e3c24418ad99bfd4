package app.ads;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function whose work is picked by kind. Kind 7 (the one the app uses): the impression counter the
 * stored limits keep under the rate limit's key, or a new counter starting now.
 */
public final class MultiTypeFunction implements Function<m8.w0_2, m8.v0_2> {
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiTypeFunction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final m8.v0_2 apply(m8.w0_2 limits) {
        q8.n_2 rateLimit = (q8.n_2) this.second;
        m8.v0_2 counter = m8.w0_2.L(limits).get(rateLimit.b());
        return counter != null ? counter : new m8.v0_2(0, System.currentTimeMillis());
    }
}
