/*
 * Runs when the review-info task completes: on success it passes the result with the activity to
 * the activity's reviewManager and attaches a shared listener to the task that comes back; on
 * failure it logs the task's exception. Either way it then leaves at once, without waiting for
 * that second task.
 */
package app.callbacks;

import android.content.Intent;
import android.support.v4.media.d;
import android.util.Log;

import androidx.annotation.NonNull;

import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewCompleteListener implements OnCompleteListener<o6.b_2> {
    public final MainAibiActivity activity;

    public ReviewCompleteListener(MainAibiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<o6.b_2> task) {
        if (task.isSuccessful()) {
            o6.b_2 reviewInfo = task.getResult();
            // reviewManager must already be set, as MainAibiRatingListener does before adding this
            // listener.
            Task<Void> flow = activity.reviewManager.a(activity, reviewInfo);
            flow.addOnCompleteListener(d.d);
        } else {
            Log.e("Review", "error" + task.getException().toString());
        }
        // Same exit rule as MainAibiRatingListener: relaunch with EXIT when hasNewImage is set, otherwise
        // finish and remove the task.
        if (activity.hasNewImage) {
            Intent i = new Intent(activity.getApplicationContext(), MainAibiActivity.class);
            d.n(i, "EXIT", true, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(i);
        } else {
            activity.finishAndRemoveTask();
        }
    }
}
