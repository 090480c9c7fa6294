package com.example.birdsong

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.content.FileProvider
import com.example.birdsong.databinding.CameraFragmentBinding
import com.example.birdsong.databinding.HomeFragmentBinding
import com.example.birdsong.databinding.OnboardingFragmentBinding
import com.example.birdsong.databinding.ResultFragmentBinding
import com.example.birdsong.utils.UserActivityTracker
import com.google.gson.JsonParser
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.CRC32
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoJobTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun galleryPickIsCroppedUploadedAndIdentified() {
        openCamera()
        val picture = File(app.activity.cacheDir, "pick.png")
        picture.outputStream().use {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 40)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        pick(picture)
        val cropped = crop()
        app.await { app.destination == R.id.resultFragment }

        val shown = ResultFragmentBinding.bind(app.fragment.requireView()).birdName.text.toString()
        assertEquals(expectedBird(cropped), shown)
        assertEquals(1, UserActivityTracker.renderImageCount())
    }

    private fun openCamera() {
        app.launch()
        UserActivityTracker.setPremium(true)
        val onboarding = OnboardingFragmentBinding.bind(app.fragment.requireView())
        repeat(3) { onboarding.btContinue.performClick(); app.idle() }
        HomeFragmentBinding.bind(app.fragment.requireView()).bottom.btCamera.performClick()
        app.idle()
        assertEquals(R.id.cameraFragment, app.destination)
    }

    private fun pick(file: File) {
        CameraFragmentBinding.bind(app.fragment.requireView()).btLibrary.performClick()
        val request = shadowOf(app.activity).nextStartedActivityForResult
        val uri = FileProvider.getUriForFile(app.activity, "com.example.birdsong.provider", file)
        shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, android.content.Intent().setData(uri))
        app.idle()
    }

    /** Runs the crop screen the app started and hands its answer back; returns the cropped file. */
    private fun crop(): File {
        val request = shadowOf(app.activity).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        val answer = shadowOf(crop)
        shadowOf(app.activity).receiveResult(request.intent, answer.resultCode, answer.resultIntent)
        app.idle()
        return File(UCrop.getOutput(answer.resultIntent)!!.path!!)
    }

    /** The catalogue bird the stand-in picks for the bytes the app uploads (the crop, re-encoded). */
    private fun expectedBird(cropped: File): String {
        val upload = ByteArrayOutputStream()
        BitmapFactory.decodeFile(cropped.path).compress(Bitmap.CompressFormat.JPEG, 50, upload)
        val crc = CRC32().apply { update(upload.toByteArray()) }.value
        val birds = File("stubs/server/birdapi/birds.jsonl").readLines().filter { it.isNotBlank() }
        return JsonParser.parseString(birds[(crc % birds.size).toInt()]).asJsonObject["name"].asString
    }
}
