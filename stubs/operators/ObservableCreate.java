// Stand-in for RxJava's ObservableCreate under the name the app imports (operators.ObservableCreate):
// each subscriber runs the loader with an Emitter of its own; RxJava 3's Observable.create does the
// work (an exception thrown by the loader reaches the subscriber as an error).
package operators;

import hg.e_2;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import reactive.LoadEmitter;
import reactive.PhotoLoader;

public class ObservableCreate<T> extends e_2<T> {
    private final PhotoLoader<T> source;

    public ObservableCreate(PhotoLoader<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Observable.<T>create(emitter -> source.loadPhotos(new Emitter<>(emitter))).subscribe(observer);
    }

    /** The emitter a loader gets: onNext and d hand a value to the subscriber. */
    public static final class Emitter<T> implements LoadEmitter<T> {
        private final ObservableEmitter<T> out;

        Emitter(ObservableEmitter<T> out) {
            this.out = out;
        }

        public void onNext(T value) {
            out.onNext(value);
        }

        @Override
        public void d(T value) {
            out.onNext(value);
        }
    }
}
