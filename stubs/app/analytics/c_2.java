// Stand-in for kotlinx.coroutines' atomic-operation symbols (as the app's code names
// them): app.analytics.c_2.d_3 is NO_DECISION, the mark of an operation not decided yet.
package app.analytics;

public final class c_2 {
    public static final Object d_3 = new Object() {
        @Override
        public String toString() {
            return "<NO_DECISION>";
        }
    };

    private c_2() {
    }
}
