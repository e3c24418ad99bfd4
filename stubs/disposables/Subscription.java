// Stand-in for RxJava's Disposable under the name the app imports (disposables.Subscription): a
// subscription that can be ended.
package disposables;

public interface Subscription {
    void dispose();
}
