// Stand-in for RxJava's Observable as the app's folded-in copy names it (hg.e_2): it is RxJava 3's
// Observable, with the short names the callers use. a = create, b = subscribe. The one-argument
// scheduler calls (d, subscribeOn, withScheduler, observeOn) pick the scheduler the source runs on:
// every caller builds its chain as wrapper(source, main thread) then call(io), and means "load in
// the background, deliver on the main thread" (ChoosePhotoActivity: "Photos load on the io pool and
// are delivered on the main thread"), so the wrappers (pg.b_2 and its kin) pick the thread results
// are delivered on and these calls the thread the work runs on.
package hg;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public abstract class e_2<T> extends Observable<T> implements PhotoObservable<T>, reactive.PhotoObservable<T> {

    /** Observable.create: each subscriber runs source with an emitter of its own. */
    public static <T> e_2<T> a(reactive.PhotoLoader<T> source) {
        return new operators.ObservableCreate<>(source);
    }

    /** Observable.subscribe. */
    public final void b(Observer<? super T> observer) {
        subscribe(observer);
    }

    /** The source is subscribed to, and so runs, on scheduler. */
    public final e_2<T> d(d scheduler) {
        return subscribeOn(scheduler);
    }

    public final e_2<T> subscribeOn(d scheduler) {
        return new Source<>(subscribeOn(scheduler.scheduler));
    }

    public final e_2<T> withScheduler(d scheduler) {
        return subscribeOn(scheduler);
    }

    @Override
    public final e_2<T> observeOn(d scheduler) {
        return subscribeOn(scheduler);
    }

    /** An e_2 over any RxJava 3 source. */
    static final class Source<T> extends e_2<T> {
        private final ObservableSource<T> source;

        Source(ObservableSource<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            source.subscribe(observer);
        }
    }
}
