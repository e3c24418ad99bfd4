// Stand-in for a Facebook SDK internal (its RemoteServiceWrapper, as the app's code names
// it): p3.d hands app events to the Facebook app's on-device service. There is no Facebook app
// here, so b(...) has no service to hand them to and sends nothing.
package p3;

import java.util.List;

public final class d {
    public static final d a = new d();

    private d() {
    }

    public void b(a_2 eventType, String applicationId, List<?> appEvents) {
    }

    public enum a_2 {
        CUSTOM_APP_EVENTS
    }
}
