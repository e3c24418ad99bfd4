// Stand-in for a Firebase Performance internal (its GaugeMetric, com.google.firebase.perf.v1)
// named m9.g_2: a batch of gauge readings (CPU and memory) for one session.
package m9;

public final class g_2 {
}
