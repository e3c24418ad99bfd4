// Stand-in for a Firebase Performance internal (its ApplicationProcessState,
// com.google.firebase.perf.v1) named m9.d: the app state a metric was recorded in.
package m9;

public enum d {
    FOREGROUND_BACKGROUND
}
