// The app's completion listener (completion.TaskCompleteListener):
// kind 0 (the one the app uses) takes the messaging token task of the settings screen and hands the
// token to the screen (its feedback row copies it), or logs why it could not be had.
package completion;

import android.util.Log;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener<Object> {
    private final Object owner;
    private final int kind;

    public TaskCompleteListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            Log.d("FCM", "token: " + task.getResult());
            ((com.branovex.belbenor.SettingActivity) owner).fcmToken = (String) task.getResult();
        } else {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
        }
    }
}
