// Stand-in for RxJava's MaybeToFlowable as the app's code names it (wf.u_2): the Maybe's
// value (if any) as a Flowable (RxJava 3's toFlowable).
package wf;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

public final class u_2<T> extends kf.e_2<T> {
    public u_2(MaybeSource<T> source) {
        super(Maybe.wrap(source).toFlowable());
    }
}
