/*
 * Handles the result of the rating prompt. The rating is recorded via RateManager, then the code
 * either starts an in-app review or ends the screen. Ending the screen means either restarting
 * NewMainActivity as a fresh task when restartOnExit is set, or finishing and removing the task.
 */
package app.main.callbacks;

import android.content.Intent;
import android.support.v4.media.d;
import android.util.Log;

import com.branovex.belbenor.newmain.NewMainActivity;
import com.google.android.gms.tasks.Task;

import config.RemoteConfig;
import rate.RateManager;
import review.ReviewFactory;
import review.ReviewInfo;

public final class RatingCallback implements rating.RatingCallback {
    public final NewMainActivity activity;

    public RatingCallback(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingSubmitted(float rating, String text) {
        RateManager.getInstance(activity).markRated();
        Log.e("onRating", "onRating: ".concat(String.valueOf(rating)));
        Log.e("onRating", "onRating: ".concat(String.valueOf(RemoteConfig.getInstance().getInt("star_put_in_app", 4))));
        // The threshold comes from remote config key "star_put_in_app" and defaults to 4. With the
        // default, a rating of 4.0 requests a review, while 3.5 goes to the exit path.
        if (rating >= RemoteConfig.getInstance().getInt("star_put_in_app", 4)) {
            // The manager is stored on the activity because ReviewCompleteListener later reads
            // activity.reviewManager to launch the flow.
            activity.reviewManager = ReviewFactory.create(activity);
            Task<ReviewInfo> request = activity.reviewManager.requestReviewFlow();
            request.addOnCompleteListener(new ReviewCompleteListener(activity));
            Log.e("onRating", "onRating: reviewApp");
        } else if (activity.restartOnExit) {
            Intent restartIntent = new Intent(activity.getApplicationContext(), NewMainActivity.class);
            d.n(restartIntent, "EXIT", true, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TASK is added on top of the flags passed to d.n, so the restart replaces the
            // whole task.
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(restartIntent);
        } else {
            activity.finishAndRemoveTask();
        }
    }

    /**
     * Dismissing without a rating skips RateManager and takes the same exit path as a low rating.
     */
    @Override
    public final void onRatingDismissed() {
        if (activity.restartOnExit) {
            Intent restartIntent = new Intent(activity.getApplicationContext(), NewMainActivity.class);
            d.n(restartIntent, "EXIT", true, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
            restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(restartIntent);
        } else {
            activity.finishAndRemoveTask();
        }
    }
}
