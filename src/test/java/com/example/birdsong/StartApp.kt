package com.example.birdsong

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import birdapi.BirdApiServer
import com.example.birdsong.ui.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the host's part only. Starts the bird API stand-in, points the app at it,
 * starts the app `-Dstarts` times (default 1) the way a launcher would, and writes the screen it settles on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Port 0 binds a free loopback port, and the app is pointed at whichever one was bound.
        val server = BirdApiServer.start(0)
        System.setProperty("birdsong.api.url", "http://localhost:${server.port()}/")
        try {
            var activity: MainActivity? = null
            // -Dstarts must be at least 1. With no start, the !! below throws.
            repeat(Integer.getInteger("starts", 1)) {
                // The previous start is finished first, as when the user leaves and relaunches the
                // app.
                activity?.finish()
                activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            }
            val root = activity!!.window.decorView
            // Measured and laid out at exactly the bitmap's size, so the drawing fills it.
            root.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, 1080, 1920)
            // Drawing gives real pixels only under the NATIVE graphics mode set on the class.
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(System.getProperty("screen", "target/start-screen.png")).outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } finally {
            // Stopped even when starting or drawing throws.
            server.stop()
        }
    }
}
