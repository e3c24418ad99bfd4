// Stand-in for RxJava's ObservableOnSubscribe under the name the app imports (reactive.PhotoLoader):
// the body of a created Observable; it hands its values to the emitter.
package reactive;

public interface PhotoLoader<T> {
    void loadPhotos(LoadEmitter<T> emitter) throws Throwable;
}
