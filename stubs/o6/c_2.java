// Stand-in for Play In-App Review's ReviewManagerFactory (as the app's code names it):
// o6.c_2.a(context) gives a review manager. There is no Play Store here: a review flow is granted at
// once, and launching it completes at once without showing anything (as Play does when the quota is
// used up).
package o6;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c_2 {
    private c_2() {
    }

    public static g_2 a(Context context) {
        return new g_2() {
            @Override
            public Task<b_2> b() {
                return Tasks.forResult(new b_2());
            }

            @Override
            public Task<Void> a(Activity activity, b_2 reviewInfo) {
                return Tasks.forResult(null);
            }
        };
    }
}
