/*
 * Wraps a Play Billing client for subscriptions and reports results through an optional
 * IAPHelperListener. Construction starts the connection, and a successful setup queries details
 * for the constructor's product IDs and the existing subscriptions. Public query and launch calls
 * check readiness first; when not ready they only start a reconnect and return, so callers must
 * retry. Purchases from launchBillingFLow arrive in onPurchasesUpdated, where purchased ones are
 * acknowledged and passed to the listener.
 */
package com.example.birdsong.utils.payment

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

class BillingManager(
    private val activity: Activity,
    private val productIdList: List<String>? = null, private val iapHelperListener: IAPHelperListener? = null
) : PurchasesUpdatedListener {

    /**
     * The manager itself is the purchase listener, so flow results come back to
     * onPurchasesUpdated.
     */
    private var billingClient = BillingClient.newBuilder(activity)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        if (!billingClient.isReady) {
            startConnection()
        }
    }

    private fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // Requires productIdList to have been passed to the constructor.
                    getProductDetails(productIdList!!, SUBS)
                    getPurchasedItems(SUBS)
                }
            }

            override fun onBillingServiceDisconnected() {
                // Every disconnect starts a new connection attempt with the same listener.
                startConnection()
            }
        })
    }

    fun getProductDetails(productIdList: List<String>, productType: String) {
        // The request is dropped, not queued; a successful setup only repeats the subscription
        // queries for the constructor's product IDs, not this call's arguments.
        if (!billingClient.isReady) {
            startConnection()
            return
        }

        // Keyed by product ID, so a repeated ID in the input yields a single entry.
        val productDetailsHashMap = HashMap<String, ProductDetails>()
        val productList = ArrayList<QueryProductDetailsParams.Product>()

        for (productId in productIdList) {
            val product = QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                .setProductType(productType).build()
            productList.add(product)
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            val responseCode = billingResult.responseCode
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                for (productDetails in productDetailsList) {
                    productDetailsHashMap[productDetails.productId] = productDetails
                }
                // The listener gets the whole map at once; an empty result list gives an empty
                // map.
                iapHelperListener?.onProductListResponse(productDetailsHashMap)
            } else {
                iapHelperListener?.onErrorRequestProductList(responseCode)
            }
        }
    }

    fun getPurchasedItems(productType: String) {
        if (!billingClient.isReady) {
            startConnection()
            return
        }

        val queryPurchaseParams = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        billingClient.queryPurchasesAsync(queryPurchaseParams) { responseCode, purchases ->
            if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only the first purchase is reported, and an empty list gives null, the same
                // value sent for other errors, so a null result alone cannot tell no subscription
                // from a failed query.
                if (purchases.isEmpty()) {
                    iapHelperListener?.onPurchaseCompleted(null)
                } else {
                    iapHelperListener?.onPurchaseCompleted(purchases.first())
                }
            } else if (responseCode.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                startConnection()
            } else {
                iapHelperListener?.onPurchaseCompleted(null)
            }
        }
    }

    fun launchBillingFLow(productDetails: ProductDetails) {
        if (billingClient.isReady) {
            val productDetailsParamsList = mutableListOf<BillingFlowParams.ProductDetailsParams>()
            // Takes the first non-empty offer token across the offers, e.g. offers with tokens
            // [empty, A, B] give A; with no offers it stays empty.
            var token = ""
            if (productDetails.subscriptionOfferDetails != null) {
                for (i in 0 until (productDetails.subscriptionOfferDetails?.size ?: 0)) {
                    token = productDetails.subscriptionOfferDetails?.get(i)?.offerToken ?: ""
                    if (token.isNotEmpty()) {
                        break
                    }
                }
            }
            val productDetailsParamsListRecord =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    .setOfferToken(token)
                    .build()

            productDetailsParamsList.add(productDetailsParamsListRecord)

            val billingFlowParams =
                BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                    .build()

            // The flow's outcome comes back asynchronously through onPurchasesUpdated.
            billingClient.launchBillingFlow(activity, billingFlowParams)
        } else {
            startConnection()
        }

    }

    private fun acknowledgePurchase(
        purchase: Purchase
    ) {
        // Only PURCHASED items are handled, so pending ones are skipped. The listener is notified
        // right after the acknowledge request is sent, without waiting for its result.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(acknowledgePurchaseParams) {}
            iapHelperListener?.onPurchaseCompleted(purchase)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        // OK with a null list does nothing; cancellation has an empty branch and other codes reach
        // no branch.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                acknowledgePurchase(purchase)
            }
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
        } else if (responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            startConnection()
        }
    }

    /**
     * Only a ready client is closed.
     */
    fun endConnection() {
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }
}
