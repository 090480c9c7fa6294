package com.example.birdsong

import android.view.View
import com.example.birdsong.databinding.FragmentSecondIapBinding
import com.example.birdsong.databinding.HomeFragmentBinding
import com.example.birdsong.databinding.IapFragmentBinding
import com.example.birdsong.utils.AdHelper
import com.example.birdsong.utils.PreferenceKey
import com.example.birdsong.utils.Prefs
import com.example.birdsong.utils.RemoteModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class QuotaAndAdsTest {
    @get:Rule
    val app = AppRule()

    private fun home() = HomeFragmentBinding.bind(app.fragment.requireView())

    /** Taps a home button, checks the second paywall opened, goes back, and tells whether it offered ads. */
    private fun paywallOffersAdsAfter(tap: (HomeFragmentBinding) -> View): Boolean {
        tap(home()).performClick()
        app.idle()
        assertEquals(R.id.secondIapFragment, app.destination)
        val offered = FragmentSecondIapBinding.bind(app.fragment.requireView()).btnContinueWithAds.visibility == View.VISIBLE
        // Returns to home so every call starts from the same screen.
        app.nav.navigateUp()
        app.idle()
        return offered
    }

    @Test
    fun freeQuotaGatesCameraAndSoundUntilPremium() {
        app.launchHome()
        // Within the free quotas a free user meets the paywall with the way on with ads.
        assertTrue(paywallOffersAdsAfter { it.bottom.btCamera })
        assertTrue(paywallOffersAdsAfter { it.bottom.btSound })
        // Past them (renders counted up to RemoteModel's counts) the paywall opens without it.
        Prefs.set(PreferenceKey.IMAGE_RENDER_COUNT, RemoteModel.imageFreeCount)
        Prefs.set(PreferenceKey.AUDIO_RENDER_COUNT, RemoteModel.audioFreeCount)
        assertEquals(false, paywallOffersAdsAfter { it.bottom.btCamera })
        assertEquals(false, paywallOffersAdsAfter { it.bottom.btSound })

        // Premium lifts the quotas: camera and sound open straight away.
        app.purchase()
        home().bottom.btCamera.performClick()
        app.idle()
        assertEquals(R.id.cameraFragment, app.destination)
        app.nav.navigateUp()
        app.idle()
        home().bottom.btSound.performClick()
        app.idle()
        assertEquals(R.id.audioFragment, app.destination)
    }

    @Test
    fun continueWithAdsShowsAnAdThenOpensCameraOrSound() {
        app.launchHome()
        // Second paywall, camera: an interstitial (use_full_ads 1), then the camera screen.
        home().bottom.btCamera.performClick()
        app.idle()
        FragmentSecondIapBinding.bind(app.fragment.requireView()).btnContinueWithAds.performClick()
        app.await { app.destination == R.id.cameraFragment }
        assertEquals(R.id.cameraFragment, app.destination)
        // The ad is confirmed by AdHelper's log line, since the screens alone do not show which ad
        // ran.
        assertTrue(ShadowLog.getLogsForTag(AdHelper.TAG).any { it.msg == "Interstitial onAdClosed" })
        app.nav.navigateUp()
        app.idle()

        // First paywall, sound: a rewarded video (use_full_ads 2), then the audio screen.
        RemoteModel.iapType = 0
        // Both are set before the tap: iapType picks the paywall and use_full_ads picks the kind
        // of ad.
        RemoteModel.use_full_ads = 2
        home().bottom.btSound.performClick()
        app.idle()
        IapFragmentBinding.bind(app.fragment.requireView()).btnContinueWithAds.performClick()
        app.await { app.destination == R.id.audioFragment }
        assertEquals(R.id.audioFragment, app.destination)
        assertTrue(ShadowLog.getLogsForTag(AdHelper.TAG).any { it.msg == "Rewarded onAdClosed" })
    }

    @Test
    fun remoteConfigWithNoValuesGivenPutsTheDefaultsInRemoteModel() {
        // All four start at zero, so the values checked below can only come from the defaults set
        // at launch.
        RemoteModel.imageFreeCount = 0
        RemoteModel.audioFreeCount = 0
        RemoteModel.iapType = 0
        RemoteModel.use_full_ads = 0
        app.launchHome()
        // In order: image free count 3, audio free count 1, iapType 1, use_full_ads 1.
        assertEquals(
            listOf(3, 1, 1, 1),
            listOf(RemoteModel.imageFreeCount, RemoteModel.audioFreeCount, RemoteModel.iapType, RemoteModel.use_full_ads)
        )
    }
}
