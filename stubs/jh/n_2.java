// Stand-in for a mutable holder (Kotlin's Ref.ObjectRef, as the app's code names it):
// jh.n_2; c is the value held.
package jh;

public final class n_2<T> {
    public T c;
}
