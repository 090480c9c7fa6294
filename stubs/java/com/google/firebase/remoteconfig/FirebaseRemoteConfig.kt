// Stand-in for Firebase Remote Config (firebase-config not served): no server here, so fetched values
// come from the system property birdsong.remoteconfig ("key=value,key=value") over the defaults.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private var activated = mapOf<String, String>()
    private var configSettings: FirebaseRemoteConfigSettings? = null

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        // Stored but never read. Unlike Firebase, the minimum fetch interval never throttles
        // fetchAndActivate here.
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** Reads the setting now and activates its values; true when they differ from the active ones. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = System.getProperty(PROPERTY, "")
            .split(",")
            .filter { it.contains("=") }
            .associate { it.substringBefore("=").trim() to it.substringAfter("=").trim() }
        val changed = fetched != activated
        activated = fetched
        return Tasks.forResult(changed)
    }

    fun getLong(key: String): Long =
        activated[key]?.toLongOrNull() ?: defaults[key]?.toLongOrNull() ?: 0L

    companion object {
        const val PROPERTY = "birdsong.remoteconfig"

        private val singleton by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = singleton
    }
}
