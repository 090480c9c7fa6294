package com.example.birdsong.utils.timer

import android.os.Handler
import android.os.Looper
import java.util.Locale

/**
 * Ticks every 100 ms on the main looper with the elapsed time as "mm:ss.cc"; pause keeps the
 * elapsed time, stop sets it back to zero.
 */
class Timer(private val listener: OnTimerTickListener) {

    interface OnTimerTickListener {
        fun onTimeTick(duration: String)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val delay = 100L
    private var duration = 0L

    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // Time is counted in ticks, not read from a clock, so late ticks make it drift behind
            // real time.
            duration += delay
            // It is posted again before the listener runs, so a pause or stop called inside
            // onTimeTick removes this post and takes effect.
            handler.postDelayed(this, delay)
            listener.onTimeTick(format())
        }
    }

    fun start() {
        // Each call starts its own chain of ticks, so call it only once after each pause or stop.
        handler.postDelayed(runnable, delay)
    }

    fun pause() {
        handler.removeCallbacks(runnable)
    }

    fun stop() {
        handler.removeCallbacks(runnable)
        duration = 0L
    }

    private fun format(): String {
        val minutes = duration / 60000
        val seconds = duration / 1000 % 60
        // For example, 83,450 ms gives 1 minute, 23 seconds and 45 centiseconds, shown as
        // "01:23.45".
        val centis = duration % 1000 / 10
        return String.format(Locale.US, "%02d:%02d.%02d", minutes, seconds, centis)
    }
}
