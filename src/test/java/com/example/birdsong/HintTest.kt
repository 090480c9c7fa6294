/*
 * Checks that the hint screen opens from home's info image and from the camera's hint button, and
 * that its back button returns to whichever screen opened it. A purchase is made first so the user
 * is already premium before the test moves to the camera.
 */
package com.example.birdsong

import com.example.birdsong.databinding.CameraFragmentBinding
import com.example.birdsong.databinding.CameraResultFragmentBinding
import com.example.birdsong.databinding.HomeFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HintTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun hintOpensFromHomeAndCameraAndGoesBack() {
        app.launchHome()
        app.purchase()
        HomeFragmentBinding.bind(app.fragment.requireView()).imageInfo.performClick()
        app.idle()
        assertEquals(R.id.hintFragment, app.destination)
        // The hint screen's layout is bound as CameraResultFragmentBinding, and its back button
        // pops back to the screen that opened it.
        CameraResultFragmentBinding.bind(app.fragment.requireView()).backButton.performClick()
        app.idle()
        assertEquals(R.id.homeFragment, app.destination)

        HomeFragmentBinding.bind(app.fragment.requireView()).bottom.btCamera.performClick()
        app.idle()
        CameraFragmentBinding.bind(app.fragment.requireView()).btHint.performClick()
        app.idle()
        assertEquals(R.id.hintFragment, app.destination)
        CameraResultFragmentBinding.bind(app.fragment.requireView()).backButton.performClick()
        app.idle()
        assertEquals(R.id.cameraFragment, app.destination)
    }
}
