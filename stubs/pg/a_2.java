// Stand-in for RxJava's ObservableFromCallable as the app's folded-in copy names it (pg.a_2): each
// subscriber gets the callable's value, then completion (RxJava 3's fromCallable does the work).
package pg;

import hg.e_2;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import java.util.concurrent.Callable;

public final class a_2<T> extends e_2<T> {
    private final Callable<? extends T> callable;

    public a_2(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>fromCallable(callable).subscribe(observer);
    }
}
