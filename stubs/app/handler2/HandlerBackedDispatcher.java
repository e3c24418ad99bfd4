// Stand-in for kotlinx.coroutines' HandlerContext (as the app's code names it):
// app.handler2.HandlerBackedDispatcher, the dispatcher that runs work on an Android Handler (its
// looper's thread); name names it in logs, and with invokeImmediately work already on that thread
// runs at once.
package app.handler2;

import android.os.Handler;

public final class HandlerBackedDispatcher extends AbstractDispatcher {
    public final Handler handler;
    public final String name;
    public final boolean invokeImmediately;

    public HandlerBackedDispatcher(Handler handler, String name, boolean invokeImmediately) {
        this.handler = handler;
        this.name = name;
        this.invokeImmediately = invokeImmediately;
    }
}
