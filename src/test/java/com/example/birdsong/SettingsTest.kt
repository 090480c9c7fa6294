/*
 * Walks the settings screen, reached from home's top library button, through feedback, policy,
 * terms, share, rate and back. The activity's shadow records each intent the screen starts, and
 * nextStartedActivity takes the next one from that record, so each check reads the intent of the
 * click just before it. Feedback and share come wrapped in chooser intents, so their inner intent
 * is read from EXTRA_INTENT.
 */
package com.example.birdsong

import android.content.Intent
import com.example.birdsong.common.AppConstance
import com.example.birdsong.databinding.HomeFragmentBinding
import com.example.birdsong.databinding.SettingFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun settingsMailsOpensLinksSharesRatesAndGoesBack() {
        app.launchHome()
        HomeFragmentBinding.bind(app.fragment.requireView()).top.btLibrary.performClick()
        app.idle()
        assertEquals(R.id.settingFragment, app.destination)
        val settings = SettingFragmentBinding.bind(app.fragment.requireView())
        val started = shadowOf(app.activity)

        settings.btFeedback.performClick()
        val mail = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:${AppConstance.EMAIL_DEV}", mail.dataString)

        settings.btPolicy.performClick()
        assertEquals(AppConstance.PRIVACY_POLICY_LINK, started.nextStartedActivity.dataString)
        settings.btTerm.performClick()
        assertEquals(AppConstance.TERM_AND_CONDITION_LINK, started.nextStartedActivity.dataString)

        settings.btShare.performClick()
        val share = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // Only the end of the shared text is checked: it must end with the store details id of
        // this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.example.birdsong"))

        // Rate: the review library finds no store here; it fails quietly and nothing opens.
        settings.btRate.performClick()
        // Idled longer than the other steps so that the review flow has failed before the checks
        // run.
        app.idle(5)
        // Null means nothing was started after the share intent was taken.
        assertNull(started.nextStartedActivity)
        assertEquals(R.id.settingFragment, app.destination)

        settings.backButton.performClick()
        app.idle()
        assertEquals(R.id.homeFragment, app.destination)
    }
}
