// Stand-in for RxJava's MaybeSource as the app's code names it (kf.l_2): RxJava 3's
// MaybeSource.
package kf;

import io.reactivex.rxjava3.core.MaybeSource;

public interface l_2<T> extends MaybeSource<T> {
}
