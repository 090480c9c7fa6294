/*
 * Runs the camera screen's photo flow under Robolectric: a file picked from the library is cropped
 * with uCrop and uploaded to a local bird API, and the app then shows either the result screen or
 * the camera again. The helpers work on the shared AppRule state and must run in order. openCamera
 * reaches the camera screen, pick answers the picker request that the library button starts, and
 * crop answers the crop request that pick caused. Outcomes are checked through the shown bird
 * name, toasts, the current destination and the image render count.
 */
package com.example.birdsong

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import birdapi.BirdApiServer
import com.example.birdsong.databinding.CameraFragmentBinding
import com.example.birdsong.databinding.HomeFragmentBinding
import com.example.birdsong.databinding.ResultFragmentBinding
import com.example.birdsong.utils.UserActivityTracker
import com.sun.net.httpserver.HttpServer
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Native graphics mode makes Bitmap encode and decode real image data, which the PNG written by
 * picture and the JPEG rebuilt in expectedBird depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun galleryPickIsCroppedUploadedAndIdentified() {
        openCamera()
        pick(picture("pick.png"))
        val cropped = crop()
        // Identification ends after the crop answer has been handled, so the test waits for the
        // result screen instead of asserting at once.
        app.await { app.destination == R.id.resultFragment }

        val shown = ResultFragmentBinding.bind(app.fragment.requireView()).birdName.text.toString()
        // The expected name comes from the cropped file re-encoded the way the app uploads it, so
        // a match shows the server received exactly those bytes.
        assertEquals(expectedBird(cropped), shown)
        assertEquals(1, UserActivityTracker.renderImageCount())
    }

    @Test
    fun picturesThatGiveNoBirdLeaveTheUserOnCamera() {
        // The stand-in with an empty catalogue answers every upload with empty results.
        app.server.stop()
        // createTempFile leaves an empty .jsonl file, so the server started next reads a catalogue
        // with no birds.
        System.setProperty("birdsong.api.catalogue", File.createTempFile("birds", ".jsonl").path)
        // Port 0 lets the system choose a free port, which port() then reports for the app's URL.
        app.server = BirdApiServer.start(0)
        // System properties are process-wide, so this one is cleared as soon as the new server is
        // up.
        System.clearProperty("birdsong.api.catalogue")
        System.setProperty("birdsong.api.url", "http://localhost:${app.server.port()}/")
        openCamera()

        // A picked file that is no image: nothing is cropped.
        pick(File(app.activity.cacheDir, "notes.png").apply { writeText("not a picture") })
        assertTrue(ShadowToast.showedToast("Failed to get image"))
        assertNull(shadowOf(app.activity).nextStartedActivityForResult)

        // The crop screen left without a crop: still on camera.
        pick(picture("pick.png"))
        val request = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        app.idle()
        assertEquals(R.id.cameraFragment, app.destination)

        // Uploaded, but the server finds no bird: back to camera, nothing counted.
        pick(picture("pick.png"))
        crop()
        app.await { ShadowToast.showedToast("Failed to identify bird") }
        assertEquals(R.id.cameraFragment, app.destination)
        // An empty answer counts no render, unlike the identified pick in the first test, which
        // counts one.
        assertEquals(0, UserActivityTracker.renderImageCount())
    }

    @Test
    fun serverErrorReturnsToCamera() {
        val api = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        api.createContext("/api/detectbird") { exchange ->
            exchange.requestBody.readAllBytes()
            // A length of -1 sends the 500 status with no response body.
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }
        api.start()
        System.setProperty("birdsong.api.url", "http://localhost:${api.address.port}/")
        try {
            openCamera()
            pick(picture("pick.png"))
            crop()
            app.await { ShadowToast.showedToast("Failed to identify bird") }
            assertEquals(R.id.cameraFragment, app.destination)
            assertEquals(0, UserActivityTracker.renderImageCount())
        } finally {
            api.stop(0)
        }
    }

    /** Home's camera button, as a premium user with the permissions the camera screen asks for. */
    private fun openCamera() {
        // Granted before launch, so the camera screen finds every permission it asks for already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES)
        app.launchHome()
        app.purchase()
        HomeFragmentBinding.bind(app.fragment.requireView()).bottom.btCamera.performClick()
        app.idle()
        assertEquals(R.id.cameraFragment, app.destination)
    }

    /**
     * Writes a 300 by 200 PNG of one flat colour into the cache folder; reusing a name overwrites
     * the earlier file.
     */
    private fun picture(name: String) = File(app.activity.cacheDir, name).apply {
        outputStream().use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 40)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** The library button, answered by the photo picker with the file's Uri. */
    private fun pick(file: File) {
        CameraFragmentBinding.bind(app.fragment.requireView()).btLibrary.performClick()
        val request = shadowOf(app.activity).nextStartedActivityForResult
        // The request's own intent is passed back, so the result reaches the handler that started
        // the picker.
        shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        app.idle()
    }

    /** Runs the crop screen the app started and hands its answer back; returns the cropped file. */
    private fun crop(): File {
        val request = shadowOf(app.activity).nextStartedActivityForResult
        // setup() takes the crop activity through its start-up on the app's own intent; its shadow
        // then holds whatever result code and intent the activity set.
        val answer = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get())
        shadowOf(app.activity).receiveResult(request.intent, answer.resultCode, answer.resultIntent)
        app.idle()
        return File(UCrop.getOutput(answer.resultIntent)!!.path!!)
    }

    /** The catalogue bird the stand-in picks for the bytes the app uploads (the crop, re-encoded). */
    private fun expectedBird(cropped: File): String {
        val upload = ByteArrayOutputStream()
        // The JPEG at quality 50 must match the app's upload byte for byte, or birdFor would name
        // another bird.
        BitmapFactory.decodeFile(cropped.path).compress(Bitmap.CompressFormat.JPEG, 50, upload)
        return app.birdFor(upload.toByteArray())
    }
}
