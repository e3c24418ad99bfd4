// Stand-in for a Firebase Crashlytics internal (its report's Thread,
// CrashlyticsReport.Session.Event.Application.Execution.Thread) named n7.r_2: a thread of a crash
// report: its name, importance and stack frames. b_2 builds one; Frame is one stack frame.
package n7;

public final class r_2 {

    public final String name;
    public final int importance;
    public final c0_2 frames;

    r_2(String name, int importance, c0_2 frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }

    public static final class b_2 {
        /** The frames. */
        public c0_2 c;
        /** The thread's name. */
        public String a_5;
        /** The importance. */
        public Integer b;

        public b_2() {
        }

        /** Throws IllegalStateException when the name, importance or frames are missing. */
        public r_2 a() {
            String missing = (a_5 == null ? " name" : "") + (b == null ? " importance" : "") + (c == null ? " frames" : "");
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new r_2(a_5, b, c);
        }
    }

    /** One stack frame: program counter, symbol, file (may be null), offset and importance. */
    public static final class Frame {
        public final long pc;
        public final String symbol;
        public final String file;
        public final long offset;
        public final int importance;

        public Frame(long pc, String symbol, String file, long offset, int importance) {
            this.pc = pc;
            this.symbol = symbol;
            this.file = file;
            this.offset = offset;
            this.importance = importance;
        }
    }
}
