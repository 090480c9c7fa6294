/*
 * Records, resets and sends takes on the audio screen. openAudio reaches the screen as a premium
 * user and keeps its binding in screen. recorded() reads the path of the take's file from the
 * fragment through reflection, and the tests write their own bytes there before tapping done. Play
 * starts and pauses a take, and done uploads it. The tests then check the result screen, the
 * toasts, that the file is deleted and the audio render count.
 */
package com.example.birdsong

import android.Manifest
import android.view.View
import com.example.birdsong.databinding.AudioFragmentBinding
import com.example.birdsong.databinding.HomeFragmentBinding
import com.example.birdsong.databinding.ResultFragmentBinding
import com.example.birdsong.ui.fragment.audio.AudioFragment
import com.example.birdsong.utils.UserActivityTracker
import com.example.birdsong.utils.common.function_provider.AudioProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SoundTest {
    @get:Rule
    val app = AppRule()

    /**
     * Set by openAudio, which each test calls first; reading it before that throws.
     */
    private lateinit var screen: AudioFragmentBinding

    @Test
    fun recordingIsUploadedDecryptedAndIdentified() {
        openAudio()
        screen.btPlay.performClick()
        app.idle(3)
        assertEquals("00:03.00", screen.timeCounter.text.toString())
        screen.btPlay.performClick()
        app.idle(2)
        // The counter still shows three seconds after two more seconds of idling, because the
        // second tap paused the timer.
        assertEquals("00:03.00", screen.timeCounter.text.toString())
        assertEquals(View.VISIBLE, screen.btDone.visibility)

        // A fixed 4096-byte pattern goes into the take's file; birdFor names the bird for exactly
        // these bytes, so the upload must reach the server unchanged.
        val take = ByteArray(4096) { (it * 31 % 251).toByte() }
        recorded().writeBytes(take)
        screen.btDone.performClick()
        app.await { app.destination == R.id.resultFragment }

        val shown = ResultFragmentBinding.bind(app.fragment.requireView()).birdName.text.toString()
        assertEquals(app.birdFor(take), shown)
        // One identified take counts one audio render.
        assertEquals(1, UserActivityTracker.renderAudioCount())
    }

    @Test
    fun resetAndBackStopTheTakeAndBackDeletesIt() {
        openAudio()
        screen.btPlay.performClick()
        app.idle(3)
        screen.btReset.performClick()
        app.idle(2)
        assertEquals("00:00.00", screen.timeCounter.text.toString())
        assertEquals(View.GONE, screen.btReset.visibility)
        assertEquals(View.GONE, screen.btDone.visibility)

        // A new take after the reset pauses on the next tap, as the first take does; then back:
        // the take's file is gone.
        screen.btPlay.performClick()
        app.idle(3)
        screen.btPlay.performClick()
        // Checked straight after the tap, without idling.
        assertEquals(View.VISIBLE, screen.btDone.visibility)
        val file = recorded().apply { writeBytes(ByteArray(4096)) }
        screen.backButton.performClick()
        app.idle()
        // Back deleted the file along with the bytes written into it above.
        assertFalse(file.exists())
        assertEquals(R.id.homeFragment, app.destination)
    }

    @Test
    fun takesTheServerCannotIdentifyAreDroppedOnTheAudioScreen() {
        openAudio()
        // Too short to match anything: the server answers an empty list.
        recordAndSend(ByteArray(8))
        // Each failure has its own toast: one for an empty list from the server, one for a refused
        // upload.
        app.await { ShadowToast.showedToast("No result generated") }
        // Empty: the server refuses it.
        recordAndSend(ByteArray(0))
        app.await { ShadowToast.showedToast("Failed to identify bird") }

        assertEquals(R.id.audioFragment, app.destination)
        // Play is still clickable, so the user can record again, and neither failure counted a
        // render.
        assertTrue(screen.btPlay.isClickable)
        assertEquals(0, UserActivityTracker.renderAudioCount())
    }

    private fun recordAndSend(take: ByteArray) {
        screen.btPlay.performClick()
        app.idle(3)
        screen.btPlay.performClick()
        val file = recorded().apply { writeBytes(take) }
        screen.btDone.performClick()
        // The file disappears once the app has dealt with the take, so the test waits for that
        // before idling.
        app.await { !file.exists() }
        app.idle()
        assertFalse(file.exists())
    }

    /** Home's sound button, as a premium user with the permissions the audio screen asks for. */
    private fun openAudio() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES)
        app.launchHome()
        app.purchase()
        HomeFragmentBinding.bind(app.fragment.requireView()).bottom.btSound.performClick()
        app.idle()
        assertEquals(R.id.audioFragment, app.destination)
        screen = AudioFragmentBinding.bind(app.fragment.requireView())
    }

    /** Where the recorder of the current take writes (Robolectric's MediaRecorder writes nothing there). */
    private fun recorded(): File {
        // This reads a private field through reflection, so renaming audioRecorder breaks the test
        // only at run time.
        val recorder = AudioFragment::class.java.getDeclaredField("audioRecorder").apply { isAccessible = true }
        return File((recorder.get(app.fragment) as AudioProvider).path)
    }
}
