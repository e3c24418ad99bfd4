/*
 * Handles the outcome of the rating dialog on MainActivityOp3. A submitted rating is first
 * recorded with RateManager. A rating at or above the RemoteConfig threshold star_put_in_app
 * (default 4) goes to the review-manager branch. Lower ratings, like maybe-later, leave the
 * screen: restartOnExit true restarts MainActivityOp3 in a cleared task with the EXIT extra, and
 * false calls finishAndRemoveTask.
 */
package app.activity.callback

import android.content.Intent
import android.util.Log
import config.RemoteConfig
import rate.RateManager
import rating.RatingCallback
import com.zenrarix.aigenerate.activity.MainActivityOp3

class RatingListener(val activity: MainActivityOp3) : RatingCallback {

    override fun onRatingSubmitted(rating: Float, feedback: String) {
        RateManager.getInstance(activity).recordRating()
        Log.e("onRating", "onRating: $rating")
        Log.e("onRating", "onRating: " + RemoteConfig.getInstance().getInt("star_put_in_app", 4))
        // The Int threshold is compared as a Float. With the default 4, a rating of 4.0 takes this
        // branch and 3.5 falls through.
        if (rating >= RemoteConfig.getInstance().getInt("star_put_in_app", 4)) {
            activity.reviewManager = o6.c_2.a(activity)
            val obj = activity.reviewManager!!.b()
            // The activity itself is registered as the completion listener on the object returned
            // by b().
            obj.addOnCompleteListener(activity)
            Log.e("onRating", "onRating: reviewApp")
        } else if (activity.restartOnExit) {
            val intent1 = Intent(activity.applicationContext, MainActivityOp3::class.java)
            intent1.putExtra("EXIT", true)
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent1)
        } else {
            activity.finishAndRemoveTask()
        }
    }

    override fun onRatingMaybeLater() {
        if (activity.restartOnExit) {
            Log.e(activity.TAG, "onMaybeLater: isOther")
            val intent = Intent(activity.applicationContext, MainActivityOp3::class.java)
            intent.putExtra("EXIT", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        } else {
            Log.e(activity.TAG, "onMaybeLater: inapp")
            activity.finishAndRemoveTask()
        }
    }
}
