package com.example.birdsong.utils.billinghelper

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

object PriceUtil {
    var enableLogging = false
}

fun ProductDetails.isInAppPurchase() = productType == BillingClient.ProductType.INAPP

fun ProductDetails.isSubscription() = productType == BillingClient.ProductType.SUBS

//region extension getFormattedPrice

/**
 * Returns the formatted price of the product for display.
 * For IAP (onetime purchase), this method returns in-app item's price.
 * For subscription item, this method returns by default the price of the first pricing phase of the first offerDetails.
 * To get a specific one, pass on the offer index and the pricing phase index of the subscription plan.
 *
 * Returns null if no price is available, for example when an index is out of bounds.
 *
 * @param subscriptionOfferIndex index of the subscription offer
 * @param subscriptionPricingPhaseIndex index of the pricing phase within the selected offer
 */
fun ProductDetails.getFormattedPrice(
    subscriptionOfferIndex: Int = 0,
    subscriptionPricingPhaseIndex: Int = 0
) = if (isInAppPurchase()) {
    // Only one-time products carry oneTimePurchaseOfferDetails, so this is null when the store
    // returned none.
    oneTimePurchaseOfferDetails?.formattedPrice
} else try {
    if (isSubscription()) {

        // getOrNull keeps an out-of-range offer or phase index from throwing; it yields null
        // instead.
        subscriptionOfferDetails?.getOrNull(subscriptionOfferIndex)
            ?.pricingPhases?.pricingPhaseList
            ?.getOrNull(subscriptionPricingPhaseIndex)
            ?.formattedPrice
    } else {
        null
    }
} catch (e: Exception) {
    // Any other failure is logged only when enabled, and the caller still gets null rather than an
    // exception.
    if (PriceUtil.enableLogging) {
        Log.e("BillingHelper/PriceUtil", e.message ?: "")
    }
    null
}

//endregion
