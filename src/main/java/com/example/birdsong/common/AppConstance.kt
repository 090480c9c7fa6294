/*
 * Gathers shared string constants in one companion object: Android permission names, two codes,
 * outbound page addresses, a contact address, a key value, and the strings one_week and one_year.
 */
package com.example.birdsong.common

import android.Manifest

class AppConstance {
    companion object {
        /**
         * Each permission constant is the platform's manifest permission string, so it can be
         * passed directly to checkSelfPermission or a permission request launcher.
         */
        const val READ_MEDIA_IMAGES  = Manifest.permission.READ_MEDIA_IMAGES
        const val CAMERA_PERMISSION  = Manifest.permission.CAMERA
        const val AUDIO_PERMISSION  = Manifest.permission.RECORD_AUDIO
        const val READ_EXTERNAL_STORAGE  = Manifest.permission.READ_EXTERNAL_STORAGE
        const val WRITE_EXTERNAL_STORAGE  = Manifest.permission.WRITE_EXTERNAL_STORAGE

        /**
         * Both codes are strings rather than numbers, so any comparison with them must use string
         * values.
         */
        const val TIMEOUT_CODE = "10001"
        const val EXCEPTION_CODE = "1000"
        const val PRIVACY_POLICY_LINK = "https://policies.example/privacy-policy"
        const val TERM_AND_CONDITION_LINK = "https://policies.example/terms-of-use"
        const val SUBSCRIPTION_LINK = "https://play.google.com/store/account/subscriptions"

        const val EMAIL_DEV = "developer@mail.example"
        const val IRON_SOURCE_KEY = "YOUR_IRON_SOURCE_APP_KEY"
        const val IAP_WEEKLY = "one_week"
        const val IAP_YEARLY = "one_year"

    }
}
