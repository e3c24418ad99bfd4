package rxbus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/** The app-wide signal bus (an RxJava subject): signals go to the listeners of their class. */
public final class RxBus {
    private static final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static void publish(Object signal) {
        bus.onNext(signal);
    }

    /** The signals of one class, delivered on the main thread (the listeners update views). */
    public static <T> Observable<T> listen(Class<T> type) {
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                bus.ofType(type).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
            }
        };
    }
}
