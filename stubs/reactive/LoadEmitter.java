// Stand-in for RxJava's ObservableEmitter under the name the app imports (reactive.LoadEmitter):
// d(value) hands one value to the subscriber (onNext).
package reactive;

public interface LoadEmitter<T> {
    void d(T value);
}
