// Stand-in for a Firebase Performance internal (its pending perf event) named k9.b_2: a metric
// waiting to be logged (a) and the app state it was recorded in (b).
package k9;

public final class b_2 {

    public final m9.i_2.a_2 a;
    public final m9.d b;

    public b_2(m9.i_2.a_2 metric, m9.d appState) {
        a = metric;
        b = appState;
    }
}
