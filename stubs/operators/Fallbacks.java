// Stand-in for an RxJava helper under the name the app imports (operators.Fallbacks): TO_EMPTY turns
// any error into an empty Maybe.
package operators;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

public final class Fallbacks {
    public static final Function<Throwable, MaybeSource<Object>> TO_EMPTY = error -> Maybe.empty();

    private Fallbacks() {
    }
}
