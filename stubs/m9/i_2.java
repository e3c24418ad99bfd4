// Stand-in for a Firebase Performance internal (its PerfMetric, com.google.firebase.perf.v1) named
// m9.i_2: the event Performance sends, holding one gauge, network request or trace metric. As in
// a lite protobuf, a builder's s() readies d_3 (the message being built) for a write, and the
// static setters write to it.
package m9;

public final class i_2 {

    g_2 gaugeMetric;
    h_2 networkRequestMetric;
    m_2 traceMetric;

    private i_2() {
    }

    public static a_2 R() {
        return new a_2();
    }

    /** Sets the gauge metric. */
    public static void M(i_2 metric, g_2 gaugeMetric) {
        metric.gaugeMetric = gaugeMetric;
    }

    /** Sets the network request metric. */
    public static void O(i_2 metric, h_2 networkRequestMetric) {
        metric.networkRequestMetric = networkRequestMetric;
    }

    /** Sets the trace metric. */
    public static void P(i_2 metric, m_2 traceMetric) {
        metric.traceMetric = traceMetric;
    }

    @Override
    public String toString() {
        if (traceMetric != null) {
            return "PerfMetric{trace=" + traceMetric + "}";
        }
        if (networkRequestMetric != null) {
            return "PerfMetric{networkRequest}";
        }
        if (gaugeMetric != null) {
            return "PerfMetric{gauge}";
        }
        return "PerfMetric{}";
    }

    public static final class a_2 {
        /** The message being built. */
        public i_2 d_3 = new i_2();
        private boolean built;

        a_2() {
        }

        /** Readies d_3 for a write: a message already built is copied first. */
        public void s() {
            if (built) {
                i_2 copy = new i_2();
                copy.gaugeMetric = d_3.gaugeMetric;
                copy.networkRequestMetric = d_3.networkRequestMetric;
                copy.traceMetric = d_3.traceMetric;
                d_3 = copy;
                built = false;
            }
        }

        public i_2 q() {
            built = true;
            return d_3;
        }
    }
}
