// Stand-in for a switch class put under androidx.room (androidx.room.h_2): t is the
// continuation of a message delivered through the messaging service instead of a broadcast; it
// answers 403 (the code for "fell back to binding the service"), whatever the delivery's outcome.
package androidx.room;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

@SuppressWarnings("rawtypes")
public final class h_2 implements Continuation {
    public static final h_2 t = new h_2();

    private h_2() {
    }

    @Override
    public Object then(Task task) {
        return 403;
    }
}
