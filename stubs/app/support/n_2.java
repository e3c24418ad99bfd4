// Stand-in for Kotlin's Ref.ObjectRef (as the app's code names it): app.support.n_2, a value
// that lambdas share; c is the value.
package app.support;

public final class n_2<T> {
    public volatile T c;
}
