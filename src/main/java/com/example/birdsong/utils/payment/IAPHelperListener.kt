/*
 * Callbacks BillingManager uses to report product details, product query error codes, and a
 * purchase or null.
 */
package com.example.birdsong.utils.payment

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

interface IAPHelperListener {
    fun onProductListResponse(productDetailsHashMap: HashMap <String, ProductDetails>)
    fun onErrorRequestProductList(errorNo: Int)
    fun onPurchaseCompleted(purchase: Purchase?)
}
