// Stand-in for Firebase Cloud Messaging's RequestDeduplicator, as the app names it: the token
// requests still running, by sender; one is dropped from pending when its task finishes.
package sessions;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class SessionRegistry {

    /** The running requests (guarded by this registry). */
    public final Map<String, Task<?>> pending = new HashMap<>();
}
