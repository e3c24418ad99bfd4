// Stand-in for an RxJava operator under the name the app imports (pg.ObservableSubscribeOn): the
// same as pg.b_2 (results handed to the observer on the given scheduler).
package pg;

import hg.d;
import io.reactivex.rxjava3.core.ObservableSource;

public class ObservableSubscribeOn<T> extends b_2<T> {
    public ObservableSubscribeOn(ObservableSource<T> source, d scheduler) {
        super(source, scheduler);
    }
}
