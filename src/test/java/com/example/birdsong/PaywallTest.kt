package com.example.birdsong

import android.content.Intent
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.example.birdsong.databinding.CollectionFraggmentBinding
import com.example.birdsong.databinding.FragmentSecondIapBinding
import com.example.birdsong.databinding.HomeFragmentBinding
import com.example.birdsong.databinding.IapFragmentBinding
import com.example.birdsong.utils.RemoteModel
import com.example.birdsong.utils.UserActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule
    val app = AppRule()

    private fun home() = HomeFragmentBinding.bind(app.fragment.requireView())
    private fun firstPaywall() = IapFragmentBinding.bind(app.fragment.requireView())
    private fun secondPaywall() = FragmentSecondIapBinding.bind(app.fragment.requireView())

    /** Billing's product details as the store sends them (the class parses its own JSON). */
    private fun product(id: String, price: String): ProductDetails =
        ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }
            .newInstance("""{"productId":"$id","type":"subs","subscriptionOfferDetails":[{"offerIdToken":"offer","pricingPhases":[{"formattedPrice":"$price"}]}]}""")

    @Test
    fun paywallVariantFollowsIapTypeAndShowsFallbackThenStorePrices() {
        app.launchHome()
        // iapType 1 (the default): the second paywall; no products from billing, so the fallback prices.
        home().top.btPre.performClick()
        app.idle()
        assertEquals(R.id.secondIapFragment, app.destination)
        // The second paywall formats prices as "X per week", while the first uses "X/week".
        assertEquals("\$2.99 per week", secondPaywall().weekSubTitle.text.toString())
        assertEquals("\$29.99 per year", secondPaywall().yearSubTitle.text.toString())
        // Opened from the premium button: no way on with ads.
        assertEquals(View.GONE, secondPaywall().btnContinueWithAds.visibility)
        secondPaywall().backButton.performClick()
        app.idle()

        // iapType 0: the first paywall, fallbacks until product details arrive, then the store's prices.
        RemoteModel.iapType = 0
        home().top.btPre.performClick()
        app.idle()
        assertEquals(R.id.iapFragment, app.destination)
        assertEquals("\$2.99/week", firstPaywall().tvPriceWeekly.text.toString())
        assertEquals("\$29.99/year", firstPaywall().tvPriceYearly.text.toString())
        // Each ProductDetails is built through its String constructor by reflection from one offer
        // with one pricing phase; its formattedPrice is what the screen shows. Keys match the
        // product ids.
        app.activity.onProductListResponse(
            hashMapOf("one_week" to product("one_week", "€4.99"), "one_year" to product("one_year", "€39.99"))
        )
        app.idle()
        assertEquals("€4.99/week", firstPaywall().tvPriceWeekly.text.toString())
        assertEquals("€39.99/year", firstPaywall().tvPriceYearly.text.toString())
        firstPaywall().backButton.performClick()
        app.idle()

        // The collection's empty state opens the paywall too (iapType 1: the second), with the loaded prices
        // and, while the free quotas last, the way on with ads.
        RemoteModel.iapType = 1
        home().bottom.btPhoto.performClick()
        app.idle()
        val collection = CollectionFraggmentBinding.bind(app.fragment.requireView())
        assertEquals(View.VISIBLE, collection.btToCamera.visibility)
        collection.btToCamera.performClick()
        app.idle()
        assertEquals(R.id.secondIapFragment, app.destination)
        // The paywall sits above the collection on the back stack, so back returns there.
        assertEquals(R.id.collectionFragment, app.nav.previousBackStackEntry!!.destination.id)
        // Prices loaded for the first paywall carry over to a paywall opened later.
        assertEquals("€4.99 per week", secondPaywall().weekSubTitle.text.toString())
        assertEquals("€39.99 per year", secondPaywall().yearSubTitle.text.toString())
        assertEquals(View.VISIBLE, secondPaywall().btnContinueWithAds.visibility)
    }

    @Test
    fun onlyAPurchasedPurchaseMakesTheUserPremium() {
        app.launchHome()
        assertFalse(UserActivityTracker.isPremiumUser())
        home().top.btPre.performClick()
        app.idle()
        // No store here: buying without product details starts nothing and leaves the user unpaid.
        secondPaywall().btnContinue.performClick()
        app.idle()
        // Nothing is started without product details, so the billing flow never opens.
        assertNull(shadowOf(app.activity).nextStartedActivity)
        assertEquals(R.id.secondIapFragment, app.destination)
        assertFalse(UserActivityTracker.isPremiumUser())

        // A pending purchase is not premium: the paywall stays and says so.
        app.purchase(state = 4)
        // Toast texts are matched word for word, so any change to the strings fails here.
        assertEquals("Purchased failed. We so sorry for your inconvenient", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.secondIapFragment, app.destination)
        assertFalse(UserActivityTracker.isPremiumUser())

        // A purchased one is: the paywall closes, and the status reaches the tracker and home.
        app.purchase()
        assertEquals("Thank you for your purchased", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.homeFragment, app.destination)
        // Premium must reach all three: the LiveData, the tracker and home, where the premium
        // button hides.
        assertEquals(true, app.activity.premiumStatusLiveData.value)
        assertTrue(UserActivityTracker.isPremiumUser())
        assertEquals(View.GONE, home().top.btPre.visibility)
    }

    @Test
    fun termsAndPrivacyOpenTheirLinksOnBothPaywalls() {
        app.launchHome()
        home().top.btPre.performClick()
        app.idle()
        secondPaywall().termOfUses.performClick()
        // Each paywall opens its own terms and privacy addresses, so both are checked on their own
        // screen.
        assertOpened("https://birdapp.example/terms-of-service")
        secondPaywall().privacyPolicy.performClick()
        assertOpened("https://birdapp.example/privacy-policy")
        secondPaywall().backButton.performClick()
        app.idle()

        RemoteModel.iapType = 0
        home().top.btPre.performClick()
        app.idle()
        firstPaywall().termOfService.performClick()
        assertOpened("https://app-legal.example/terms-of-service")
        firstPaywall().privacy.performClick()
        assertOpened("https://app-legal.example/privacy-policy")
    }

    private fun assertOpened(url: String) {
        // nextStartedActivity takes the intent off the queue, so each call checks one click; if
        // nothing was started it returns null and the action check fails.
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(url, intent.dataString)
    }
}
