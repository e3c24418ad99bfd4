// Stand-in for a Firebase Performance internal (its TraceMetric, com.google.firebase.perf.v1)
// named m9.m_2: a named trace with its start time, duration and subtraces; e0() gives a builder.
package m9;

import java.util.ArrayList;
import java.util.List;

public final class m_2 {

    String name = "";
    long clientStartTimeUs;
    long durationUs;
    List<m_2> subtraces = new ArrayList<>();

    private m_2() {
    }

    public static a_2 e0() {
        return new a_2();
    }

    @Override
    public String toString() {
        return "TraceMetric{" + name + ", start=" + clientStartTimeUs + "us, duration=" + durationUs
                + "us, subtraces=" + subtraces + "}";
    }

    /** Builds a trace; a built trace is not changed by later calls (the builder copies it first). */
    public static final class a_2 {
        private m_2 trace = new m_2();
        private boolean built;

        a_2() {
        }

        private void copyOnWrite() {
            if (built) {
                m_2 copy = new m_2();
                copy.name = trace.name;
                copy.clientStartTimeUs = trace.clientStartTimeUs;
                copy.durationUs = trace.durationUs;
                copy.subtraces = new ArrayList<>(trace.subtraces);
                trace = copy;
                built = false;
            }
        }

        /** Sets the name. */
        public a_2 A(String name) {
            copyOnWrite();
            trace.name = name;
            return this;
        }

        /** Sets the start time, in microseconds since the epoch. */
        public a_2 y(long clientStartTimeUs) {
            copyOnWrite();
            trace.clientStartTimeUs = clientStartTimeUs;
            return this;
        }

        /** Sets the duration, in microseconds. */
        public a_2 z(long durationUs) {
            copyOnWrite();
            trace.durationUs = durationUs;
            return this;
        }

        /** Adds a subtrace. */
        public a_2 w(m_2 subtrace) {
            copyOnWrite();
            trace.subtraces.add(subtrace);
            return this;
        }

        /** The trace built so far. */
        public m_2 q() {
            built = true;
            return trace;
        }
    }
}
