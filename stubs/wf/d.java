// Stand-in for RxJava's MaybeEmpty as the app's code names it (wf.d): c is the Maybe that
// completes at once with no value.
package wf;

import io.reactivex.rxjava3.core.Maybe;

public final class d<T> extends kf.i_2<T> {
    public static final d<Object> c = new d<>();

    private d() {
        super(Maybe.empty());
    }
}
