package event;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The app's event bus (purchases, faces, photos, close requests), an RxJava 3 subject. Screens
 * post through bus (also reachable as events and eventBus) and observe one event
 * type with observe (also listen and get).
 */
public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();

    private static final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static final Bus bus = new Bus();
    public static final Bus events = bus;
    public static final Bus eventBus = bus;

    private EventBus() {
    }

    /** The events of this type posted from now on. */
    public static <T> Observable<T> observe(Class<T> type) {
        return new Observable<T>() {
            @Override
            protected void subscribeActual(Observer<? super T> observer) {
                subject.ofType(type).subscribe(observer);
            }
        };
    }

    public static <T> Observable<T> listen(Class<T> type) {
        return observe(type);
    }

    public static <T> Observable<T> get(Class<T> type) {
        return observe(type);
    }

    /** Posts an event to every observer; each posting name the screens use does the same. */
    public static final class Bus {
        private Bus() {
        }

        public void onNext(Object event) {
            subject.onNext(event);
        }

        public void publish(Object event) {
            onNext(event);
        }

        public void post(Object event) {
            onNext(event);
        }

        public void handleResult(Object event) {
            onNext(event);
        }

        public void consume(Object event) {
            onNext(event);
        }
    }
}
