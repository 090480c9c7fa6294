// Stand-in for Firebase Remote Config's settings (firebase-config not served): the minimum
// fetch interval, built by remoteConfigSettings { }.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        /**
         * Defaults to 0 here; Firebase's default is 12 hours.
         */
        var minimumFetchIntervalInSeconds: Long = 0

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
