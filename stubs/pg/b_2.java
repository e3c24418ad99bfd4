// Stand-in for an RxJava operator as the app's folded-in copy names it (pg.b_2): the source's
// values, error and completion are handed to the observer on the given scheduler (RxJava 3's
// observeOn does the work). See hg.e_2 for how the callers pair it with a scheduler call.
package pg;

import hg.d;
import hg.e_2;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public class b_2<T> extends e_2<T> {
    private final ObservableSource<T> source;
    private final d scheduler;

    public b_2(ObservableSource<T> source, d scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.wrap(source).observeOn(scheduler.scheduler).subscribe(observer);
    }
}
