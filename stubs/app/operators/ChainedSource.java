// Stand-in for RxJava's MaybeFlatMapCompletable under the name the app imports
// (app.operators.ChainedSource): runs the work the function gives for the source's value, and
// completes when it does (at once when the source is empty); RxJava 3's flatMapCompletable does it.
package app.operators;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

public final class ChainedSource<T> implements CompletableSource {
    private final Completable completable;

    public ChainedSource(MaybeSource<T> source, Function<? super T, ? extends CompletableSource> work) {
        this.completable = Maybe.wrap(source).flatMapCompletable(work);
    }

    @Override
    public void subscribe(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
