package com.example.birdsong.common

import android.os.SystemClock
import android.view.View

/**
 * Debounces clicks: the first click is handed on, and every later click within defaultInterval
 * milliseconds of it is dropped.
 */
class SafeClickListener(
    private var defaultInterval: Int = 1000,
    private val onSafeCLick: (View) -> Unit
) : View.OnClickListener {
    private var lastTimeClicked: Long = 0
    override fun onClick(v: View) {
        // Ignore clicks arriving within defaultInterval ms of the last accepted one
        if (SystemClock.elapsedRealtime() - lastTimeClicked < defaultInterval) {
            return
        }
        // The timestamp is set before the callback runs, so repeat clicks made during a slow
        // handler are still dropped.
        lastTimeClicked = SystemClock.elapsedRealtime()
        onSafeCLick(v)
    }
}
