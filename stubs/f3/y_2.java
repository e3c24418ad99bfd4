// Stand-in for the Facebook SDK's GraphRequestBatch (as the app's code names it): f3.y_2,
// requests sent together. a_2 is its callback; b_2 one that is also told of progress (a()).
package f3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class y_2 {
    public final List<u_2> requests;

    public y_2(Collection<u_2> requests) {
        this.requests = new ArrayList<>(requests);
    }

    public interface a_2 {
    }

    public interface b_2 extends a_2 {
        void a();
    }
}
