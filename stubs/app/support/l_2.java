// Stand-in for Kotlin's Ref.BooleanRef (as the app's code names it): app.support.l_2, a
// boolean that lambdas share; c is its value.
package app.support;

public final class l_2 {
    public volatile boolean c;
}
