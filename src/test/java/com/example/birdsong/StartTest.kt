/*
 * Checks which screen the app opens on at each launch. Open counts and onboarding state carry from
 * one app.launch to the next within a test, so finishing the activity and launching again counts
 * as another open. The first open shows onboarding, the second the paywall over home, and the
 * third home. The second test pages through onboarding and checks that it leaves no back-stack
 * entry behind.
 */
package com.example.birdsong

import com.example.birdsong.databinding.OnboardingFragmentBinding
import com.example.birdsong.utils.RemoteModel
import com.example.birdsong.utils.UserActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun firstStartShowsOnboardingAndLaterStartsGoHome() {
        // Set before the first launch so that the fetched remote config gives iapType 0.
        System.setProperty("birdsong.remoteconfig", "iapType=0")
        app.launch()
        assertEquals(R.id.onBoardingFragment, app.destination)
        assertEquals(1, UserActivityTracker.openAppCount())
        // RemoteHelper.config() ran at start: the fetched value reached RemoteModel.
        assertEquals(0, RemoteModel.iapType)

        app.activity.finish()
        app.launch()
        assertEquals(2, UserActivityTracker.openAppCount())
        // The second open shows the paywall (iapType 0: iapFragment) by itself, over home.
        assertEquals(R.id.iapFragment, app.destination)
        assertEquals(R.id.homeFragment, app.nav.previousBackStackEntry!!.destination.id)

        app.activity.finish()
        app.launch()
        assertEquals(3, UserActivityTracker.openAppCount())
        assertEquals(R.id.homeFragment, app.destination)
    }

    @Test
    fun onboardingPagesOnThenGoesHome() {
        app.launch()
        val binding = OnboardingFragmentBinding.bind(app.fragment.requireView())
        // On pages 1 and 2 each continue tap moves the pager and stays on onboarding; the tap
        // after page 2 goes home.
        for (page in 1..2) {
            binding.btContinue.performClick()
            app.idle()
            assertEquals(page, binding.pager.currentItem)
            assertEquals(R.id.onBoardingFragment, app.destination)
        }
        binding.btContinue.performClick()
        app.idle()
        assertEquals(R.id.homeFragment, app.destination)
        // Onboarding is gone from the back stack: back from home does not return to it.
        assertTrue(app.nav.previousBackStackEntry == null)
    }
}
