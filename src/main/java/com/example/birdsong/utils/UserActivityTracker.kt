/*
 * Keeps usage counters and the premium flag in Prefs, reading each with a default of 0 or false
 * and incrementing by reading then writing back. The open-app count drives the free-trial,
 * first-launch and rating checks, so their answers change after incrementOpenAppCount.
 */
package com.example.birdsong.utils

import com.example.birdsong.utils.PreferenceKey.AUDIO_RENDER_COUNT
import com.example.birdsong.utils.PreferenceKey.COUNT_OPEN_APP
import com.example.birdsong.utils.PreferenceKey.IMAGE_RENDER_COUNT
import com.example.birdsong.utils.PreferenceKey.IS_PREMIUM_USER
import com.example.birdsong.utils.PreferenceKey.RATE_POINT

object UserActivityTracker {

    /**
     * Both trial checks compare the open-app count, not a render count, against limits from
     * RemoteModel; with imageFreeCount 3, counts 0 to 2 pass.
     */
    fun isValidImageFreeTrial() =
        Prefs.get<Int>(COUNT_OPEN_APP, 0) < RemoteModel.imageFreeCount

    fun isValidAudioFreeTrial() =
        Prefs.get<Int>(COUNT_OPEN_APP, 0) < RemoteModel.audioFreeCount

    fun renderImageCount() = Prefs.get<Int>(IMAGE_RENDER_COUNT, 0)
    fun renderAudioCount() = Prefs.get<Int>(AUDIO_RENDER_COUNT, 0)

    /**
     * A missing key reads as 0, so the first call stores 1.
     */
    fun incrementImageRenderUsageCount() {
        Prefs.set(IMAGE_RENDER_COUNT, Prefs.get<Int>(IMAGE_RENDER_COUNT, 0).plus(1))
    }
    fun incrementAudioRenderUsageCount() {
        Prefs.set(AUDIO_RENDER_COUNT, Prefs.get<Int>(AUDIO_RENDER_COUNT, 0).plus(1))
    }


    fun isPremiumUser(): Boolean = Prefs.get(IS_PREMIUM_USER, false)
    fun setPremium(isPremium : Boolean) {
        Prefs.set(IS_PREMIUM_USER, isPremium)
    }

    // Ask for a rating on the first launch and on every third one
    fun isValidRateApp(): Boolean {
        val count = Prefs.get<Int>(COUNT_OPEN_APP, 0)
        // Count 0 also passes, since 0 % 3 is 0; counts 1, 3 and 6 pass, while 2, 4 and 5 do not.
        return (count == 1 || count % 3 == 0)
    }

    fun isFirstLaunch() = Prefs.get<Int>(COUNT_OPEN_APP, 0) == 0

    fun openAppCount() = Prefs.get<Int>(COUNT_OPEN_APP, 0)

    fun incrementOpenAppCount() {
        Prefs.set(COUNT_OPEN_APP, Prefs.get<Int>(COUNT_OPEN_APP, 0).plus(1))
    }

    fun rateAppCount() = Prefs.get<Int>(RATE_POINT, 0)

    fun incrementRateAppCount() {
        Prefs.set(RATE_POINT, Prefs.get<Int>(RATE_POINT, 0).plus(1))
    }

}
