/*
 * Draws a scrolling bar graph of amplitude values. Each addAmplitude call scales and caps the new
 * value, then rebuilds one rounded rectangle for each value that fits across the screen width, and
 * finally requests a redraw that onDraw paints. clearView empties both lists.
 */
package com.example.birdsong.ui.fragment.audio

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class WaveFormView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint()
    private val amplitudes = mutableListOf<Float>()
    private val spikes = mutableListOf<RectF>()
    private var radius = 6f
    private var w = 9f
    private var d = 6f
    private var sh = 200f
    private var sw = 0f
    private var maxSpikes = 0

    init {
        paint.color = Color.parseColor("#5054D9")
        sw = resources.displayMetrics.widthPixels.toFloat()
        // Each bar takes w + d = 15 pixels, so a 1080-pixel-wide screen gives 72 bars.
        maxSpikes = (sw / (w + d)).toInt()
    }

    fun addAmplitude(amplitude: Float) {

        // Integer division by 7 and capping at sh keep a bar inside the view height. For example,
        // 2100 becomes 300, which is capped to 200.
        val amp = min((amplitude.toInt() / 7), sh.toInt()).toFloat()
        amplitudes += amp

        spikes.clear()
        var amps = amplitudes.takeLast(maxSpikes)
        for (i in amps.indices) {
            // The bar at index i sits (w + d) * i pixels further left than the bar at index 0.
            val l = sw - i * (w + d)
            // Centres the bar vertically around sh / 2.
            val t = sh / 2 - amps[i] / 2
            val r = l + w
            val b = t + amps[i]

            spikes += RectF(l, t, r, b)
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        spikes.forEach { rect ->
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    /**
     * Empties the amplitudes and the drawn spikes, and redraws the empty view.
     */
    fun clearView() {
        amplitudes.clear()
        spikes.clear()
        invalidate()
    }
}
