/*
 * Application class generated for Hilt injection that also starts Firebase when the process is
 * created.
 */
package com.example.birdsong

import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class HiltApplication : Hilt_HiltApplication() {
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
    }
}
