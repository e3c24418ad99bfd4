// Stand-in for RxJava's Disposable under the name the app's folded-in copy uses
// (app.observer.BackKeyListener): the handle an observer gets on subscribing; it is RxJava 3's
// Disposable.
package app.observer;

public interface BackKeyListener extends io.reactivex.rxjava3.disposables.Disposable {
}
