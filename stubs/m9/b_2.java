// Stand-in for a Firebase Performance internal (its CpuMetricReading, com.google.firebase.perf.v1)
// named m9.b_2: one CPU reading, when it was taken and the process's user and system CPU time, in
// microseconds.
package m9;

public final class b_2 {

    public final long clientTimeUs;
    public final long userTimeUs;
    public final long systemTimeUs;

    public b_2(long clientTimeUs, long userTimeUs, long systemTimeUs) {
        this.clientTimeUs = clientTimeUs;
        this.userTimeUs = userTimeUs;
        this.systemTimeUs = systemTimeUs;
    }
}
