package app.main.callbacks;

import android.content.Intent;
import android.support.v4.media.d;
import android.support.v4.media.e_2;
import android.util.Log;

import androidx.annotation.NonNull;

import com.branovex.belbenor.newmain.NewMainActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import review.ReviewInfo;

public final class ReviewCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final NewMainActivity activity;

    public ReviewCompleteListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(@NonNull Task<ReviewInfo> task) {

        // Runs on both success and failure, so the user always leaves or restarts after this
        // callback; after a launched review flow, once that flow has ended.
        Runnable exit = () -> {
            if (activity.restartOnExit) {
                Intent restartIntent = new Intent(activity.getApplicationContext(), NewMainActivity.class);
                d.n(restartIntent, "EXIT", true, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(restartIntent);
            } else {
                activity.finishAndRemoveTask();
            }
        };
        // We can get the ReviewInfo object that will be used to trigger the review flow
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            Task<Void> flow = activity.reviewManager.launchReviewFlow(activity, reviewInfo);
            flow.addOnCompleteListener(task1 -> exit.run());
        } else {
            Log.e("Review", e_2.j("error").append(task.getException().toString()).toString());
            // There was some problem, continue regardless of the result.
            exit.run();
        }
    }
}
