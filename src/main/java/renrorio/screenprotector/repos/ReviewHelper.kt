/*
 * Requests an in-app review flow only when the launch count exactly matches a fixed set of values,
 * then launches it on the given activity; the request completes asynchronously, logging an
 * analytics event before launching, or only logging the error on failure.
 */
package renrorio.screenprotector.repos

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class ReviewHelper(val context: Context) {

    private val manager = ReviewManagerFactory.create(context)

    fun prompt(activity: Activity, launchCount: Int) {
        Timber.d("Checking if we should prompt for review (launch count: $launchCount)...")
        // A count of 5 returns here, while 7 continues.
        if (!promptIntervals.contains(launchCount)) {
            Timber.d("Not ready to show review prompt yet(launch count: $launchCount), aborting...")
            return
        }
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Timber.d("Launching review flow...")
                FirebaseAnalytics.getInstance(context).logEvent("launch_review_flow", Bundle())
                val reviewInfo = task.result
                manager.launchReviewFlow(activity, reviewInfo)
            } else {
                val e = task.exception
                Timber.e(e)
            }
        }
    }

    companion object {
        /**
         * These are exact matches, not thresholds, so counts above 50 never prompt.
         */
        val promptIntervals = listOf(3, 7, 14, 28, 50)
    }
}
