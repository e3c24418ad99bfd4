// Stand-in for RxJava's Flowable as the app's code names it (kf.e_2): a stream handed on
// to an RxJava 3 Flowable.
package kf;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public class e_2<T> implements Publisher<T> {
    protected final Flowable<T> flowable;

    protected e_2(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    @Override
    public final void subscribe(Subscriber<? super T> subscriber) {
        flowable.subscribe(subscriber);
    }
}
