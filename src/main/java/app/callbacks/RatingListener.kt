/*
 * Handles the answer to the in-app rating dialog. A star count at or above the RemoteConfig
 * threshold starts the review flow. A lower count or "maybe later" leaves the app. Leaving
 * relaunches MainActivityV2 in a fresh task with EXIT set to true when restartOnExit is set, and
 * otherwise finishes and removes the task.
 */
package app.callbacks

import android.content.Intent
import android.util.Log
import config.RemoteConfig
import rate.RateManager
import rating.RatingCallback
import review.ReviewFactory as ReviewClientFactory
import com.zenrarix.Intro.view.main.MainActivityV2

class RatingListener(
    private val activity: MainActivityV2
): RatingCallback {
    override fun onRating(starRating: Float, feedback: String) {
        RateManager.getInstance(activity).markRated()
        Log.e("onRating", "onRating: $starRating")
        Log.e("onRating", "onRating: ${RemoteConfig.getInstance().getInt("star_put_in_app", 4)}")
        // The threshold star_put_in_app defaults to 4, so for example 4.0 stars requests a review
        // while 3.5 takes the exit path. markRated runs first for every score.
        if (starRating >= RemoteConfig.getInstance().getInt("star_put_in_app", 4)) {
            activity.reviewManager = ReviewClientFactory.create(activity)
            // reviewManager was assigned on the previous line, so the non-null assertion cannot fail
            // here.
            val request = activity.reviewManager!!.requestReviewFlow()
            // The activity itself receives the completion of the review request.
            request.addOnCompleteListener(activity)
            Log.e("onRating", "onRating: reviewApp")
        } else {
            // CLEAR_TOP, NEW_TASK and CLEAR_TASK together clear the current task, so the
            // relaunched activity starts alone.
            if (activity.restartOnExit) {
                val restartApp = Intent(activity.applicationContext, MainActivityV2::class.java)
                restartApp.putExtra("EXIT", true)
                restartApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                restartApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                restartApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(restartApp)
            }else{
                activity.finishAndRemoveTask()
            }
        }
    }

    /**
     * Same exit paths as a low rating, but the app is not marked as rated.
     */
    override fun onMaybeLater() {
        if (activity.restartOnExit) {
            Log.e(activity.tag, "onMaybeLater: isOther")
            val restartApp = Intent(activity.applicationContext, MainActivityV2::class.java)
            restartApp.putExtra("EXIT", true)
            restartApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            restartApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            restartApp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(restartApp)

        }else{
            Log.e(activity.tag, "onMaybeLater: inapp")
            activity.finishAndRemoveTask()
        }

    }
}
