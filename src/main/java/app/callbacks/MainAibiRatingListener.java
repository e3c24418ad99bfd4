/*
 * Reacts to the outcome of a rating prompt for MainAibiActivity, and onRating first dismisses the
 * RateManager prompt. Ratings at or above the remote star_put_in_app threshold assign the
 * activity's reviewManager and attach a ReviewCompleteListener to the task it returns, which then
 * decides how to leave. Lower ratings and onMaybeLater leave at once: MainAibiActivity is
 * relaunched when the activity's hasNewImage flag is set, and finishAndRemoveTask runs otherwise.
 */
package app.callbacks;

import android.content.Intent;
import android.support.v4.media.d;
import android.util.Log;

import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.google.android.gms.tasks.Task;

import config.RemoteConfig;
import rate.RateManager;
import rating.RatingCallback;

public final class MainAibiRatingListener implements RatingCallback {
    private static final String TAG = "com.zenrarix.Intro.view.main.MainAibiActivity";

    public final MainAibiActivity activity;

    public MainAibiRatingListener(MainAibiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRating(float rating, String comment) {
        RateManager.getInstance(activity).dismiss();
        Log.e("onRating", "onRating: " + rating);
        Log.e("onRating", "onRating: " + RemoteConfig.getInstance().getLong("star_put_in_app", 4));
        // The long threshold is widened to float for the comparison: with the default 4, a rating
        // of 4.0 goes to review and 3.5 takes the exit path.
        if (rating >= RemoteConfig.getInstance().getLong("star_put_in_app", 4)) {
            activity.reviewManager = o6.c_2.a(activity);
            Task<o6.b_2> reviewRequest = activity.reviewManager.b();
            reviewRequest.addOnCompleteListener(new ReviewCompleteListener(activity));
            Log.e("onRating", "onRating: reviewApp");

        } else {
            if (activity.hasNewImage) {
                Intent newIntent = new Intent(activity.getApplicationContext(), MainAibiActivity.class);
                d.n(newIntent, "EXIT", true, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_NEW_TASK);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(newIntent);
            } else {
                activity.finishAndRemoveTask();
            }
        }
    }

    @Override
    public final void onMaybeLater() {
        // Never asks for a review: with hasNewImage set it relaunches MainAibiActivity with an
        // EXIT extra in a cleared new task, otherwise it finishes and removes the task.
        if (activity.hasNewImage) {
            Log.e(TAG, "onMaybeLater: isOther");
            Intent intent = new Intent(activity.getApplicationContext(), MainAibiActivity.class);
            intent.putExtra("EXIT", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            Log.e(TAG, "onMaybeLater: inapp");
            activity.finishAndRemoveTask();
        }
    }
}
