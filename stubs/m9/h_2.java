// Stand-in for a Firebase Performance internal (its NetworkRequestMetric,
// com.google.firebase.perf.v1) named m9.h_2: one recorded network request.
package m9;

public final class h_2 {
}
