package com.example.birdsong.utils.appreview

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory

object InAppReview {
    /**
     * Shows the review flow only when the store hands out one; otherwise nothing happens.
     */
    fun launchReviewFlow(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // task.result is the review info. The flow may still show nothing, and its end
                // does not say whether the user rated.
                manager.launchReviewFlow(activity, task.result)
            }
        }
    }
}
