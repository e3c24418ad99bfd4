// Stand-in for Play In-App Review's ReviewManager (as the app's code names it): o6.g_2.
// b() asks for a review flow; a(activity, info) launches it.
package o6;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public interface g_2 {
    Task<b_2> b();

    Task<Void> a(Activity activity, b_2 reviewInfo);
}
