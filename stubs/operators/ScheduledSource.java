// Stand-in for an RxJava operator under the name the app imports (operators.ScheduledSource): the
// same as pg.b_2 (results handed to the observer on the given scheduler; see hg.e_2).
package operators;

import hg.d;
import io.reactivex.rxjava3.core.ObservableSource;

public class ScheduledSource<T> extends pg.b_2<T> {
    public ScheduledSource(ObservableSource<T> source, d scheduler) {
        super(source, scheduler);
    }
}
