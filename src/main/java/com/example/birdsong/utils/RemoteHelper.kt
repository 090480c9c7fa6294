/*
 * Sets local Remote Config defaults and a one-hour fetch interval, then fetches and activates
 * values and copies them into RemoteModel. The copy happens in an asynchronous completion
 * listener, so RemoteModel keeps its prior values until then, or for good if the fetch fails.
 */
package com.example.birdsong.utils

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

object RemoteHelper {
    private val remoteConfig = Firebase.remoteConfig
    private val configSettings = remoteConfigSettings {
        minimumFetchIntervalInSeconds = 3600
    }
    /**
     * These defaults match RemoteModel's initial values, so reads give the same numbers whether or
     * not a remote value exists.
     */
    private val model = mapOf(
        "imageFreeCount" to 3,
        "audioFreeCount" to 1,
        "iapType" to 1,
        "use_full_ads" to 1

    )

    fun config(){
        remoteConfig.setDefaultsAsync(model)
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val imageFreeCount = remoteConfig.getLong("imageFreeCount")
                    val audioFreeCount = remoteConfig.getLong("audioFreeCount")
                    val iapType = remoteConfig.getLong("iapType")
                    val use_full_ads = remoteConfig.getLong("use_full_ads")


                    // Each Long is narrowed with toInt, so values outside Int range wrap.
                    RemoteModel.imageFreeCount = imageFreeCount.toInt()
                    RemoteModel.audioFreeCount = audioFreeCount.toInt()
                    RemoteModel.iapType = iapType.toInt()
                    RemoteModel.use_full_ads = use_full_ads.toInt()

                } else {
                    Log.d("AAA","Lấy dữ liệu thất bại: ${task.exception}")
                }
            }
    }
}
