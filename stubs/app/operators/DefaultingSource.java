// Stand-in for RxJava's MaybeSwitchIfEmpty under the name the app imports
// (app.operators.DefaultingSource): the source's value, or other's when the source is empty (RxJava
// 3's switchIfEmpty).
package app.operators;

import io.reactivex.rxjava3.core.MaybeSource;

public final class DefaultingSource<T> extends kf.i_2<T> {
    public DefaultingSource(MaybeSource<T> source, MaybeSource<? extends T> other) {
        super(maybe(source).switchIfEmpty(other));
    }
}
