// Stand-in for RxJava's Completable as the app's code names it (kf.a_2): work that ends
// with no value, handed on to an RxJava 3 Completable. c(action) runs action once it completes
// (doOnComplete).
package kf;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Action;

public final class a_2 implements CompletableSource {
    private final Completable completable;

    public a_2(Completable completable) {
        this.completable = completable;
    }

    public a_2 c(Action action) {
        return new a_2(completable.doOnComplete(action));
    }

    @Override
    public void subscribe(CompletableObserver observer) {
        completable.subscribe(observer);
    }
}
