// Stand-in for Firebase's deferred component holder (a field set once the component is available),
// as the app names it: value is null until set.
package inapp;

public final class LazyValue {

    public volatile Object value;
}
