// Stand-in for a Facebook SDK internal (the Conversions API event sender, as the app's
// code names it): h3.f_2. b holds the HTTP codes that mean the events were taken, c the codes worth a
// retry, f counts the retries so far; a_5.c() is the list of events waiting to be sent.
package h3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class f_2 {
    public static final f_2 a_5 = new f_2();
    public static final Set<Integer> b = new HashSet<>(Arrays.asList(200, 202));
    public static final Set<Integer> c = new HashSet<>(Arrays.asList(503, 504, 429));
    public static int f;

    private final List<Object> events = new ArrayList<>();

    private f_2() {
    }

    public List<Object> c() {
        return events;
    }
}
