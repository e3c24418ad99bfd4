// Stand-in for RxJava's MaybeObserveOn as the app's code names it (wf.o_2): the source's
// outcome handed on on the given scheduler (RxJava 3's observeOn).
package wf;

import io.reactivex.rxjava3.core.MaybeSource;
import kf.r_2;

public final class o_2<T> extends kf.i_2<T> {
    public o_2(MaybeSource<T> source, r_2 scheduler) {
        super(maybe(source).observeOn(scheduler.scheduler));
    }
}
