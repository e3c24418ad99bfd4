// Stand-in for RxJava's MaybeCreate as the app's code names it (wf.c_2): the same as
// maybes.CreatedMaybe.
package wf;

import io.reactivex.rxjava3.functions.Function;
import maybes.CreatedMaybe;

public final class c_2<T> extends CreatedMaybe<T> {
    public c_2(Function<? super Emitter<T>, ?> source) {
        super(source);
    }
}
