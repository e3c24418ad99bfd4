// Stand-in for RxJava's MaybeEmpty under the name the app imports (app.sources.EmptySource):
// INSTANCE is the Maybe that completes at once with no value.
package app.sources;

import io.reactivex.rxjava3.core.Maybe;

public final class EmptySource extends kf.i_2<Object> {
    public static final EmptySource INSTANCE = new EmptySource();

    private EmptySource() {
        super(Maybe.empty());
    }
}
