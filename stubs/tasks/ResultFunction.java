// Stand-in for Play services' Continuation (com.google.android.gms.tasks), as the app names it:
// turns a finished result into the next value.
package tasks;

public interface ResultFunction {
    Object apply(Object result);
}
