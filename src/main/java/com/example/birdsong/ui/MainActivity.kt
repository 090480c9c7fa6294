/*
 * Hosts the screens and links them to shared services. Hilt_MainActivity injects Prefs and
 * DataMemory before onCreate runs, DatabaseViewModel saves and deletes birds on behalf of the
 * screens, and a BillingManager made in onCreate asks for the weekly and yearly products. Billing
 * results come back through the IAPHelperListener callbacks, which fill mProductDetailsHashMap and
 * post to LiveData exposed to callers. makePurchase does nothing until onProductListResponse has
 * put the requested product into the map.
 */
package com.example.birdsong.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Window
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.example.birdsong.common.AppConstance
import com.example.birdsong.databinding.DialogLoadingViewBinding
import com.example.birdsong.databinding.MainLayoutBinding
import com.example.birdsong.localdatabase.DataMemory
import com.example.birdsong.localdatabase.domain.entity.BirdInfo
import com.example.birdsong.utils.Prefs
import com.example.birdsong.utils.RemoteHelper
import com.example.birdsong.utils.UserActivityTracker
import com.example.birdsong.utils.payment.BillingManager
import com.example.birdsong.utils.payment.IAPHelperListener
import com.example.birdsong.viewmodel.DatabaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), IAPHelperListener {

    private lateinit var binding: MainLayoutBinding

    /**
     * Injected before the fragments start, so Prefs is initialised for UserActivityTracker.
     */
    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var dataMemory: DataMemory

    /**
     * Built through Hilt_MainActivity.getDefaultViewModelProviderFactory, which finds
     * DatabaseViewModel in the component's map.
     */
    private val databaseViewModel: DatabaseViewModel by viewModels()

    private lateinit var billingManager: BillingManager

    /**
     * Filled in place when the products arrive, so the paywalls holding this map see them.
     */
    val mProductDetailsHashMap = HashMap<String, ProductDetails>()

    private val productAvailableLiveData = MutableLiveData<Boolean>()

    private val _premiumStatusLiveData = MutableLiveData<Boolean>()
    val premiumStatusLiveData: LiveData<Boolean> = _premiumStatusLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        RemoteHelper.config()

        // onDestroy calls endConnection on this lateinit field, so it has to be assigned here in
        // onCreate.
        billingManager = BillingManager(
            this,
            listOf(AppConstance.IAP_WEEKLY, AppConstance.IAP_YEARLY),
            this
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        billingManager.endConnection()
    }

    /**
     * The dialog is returned unshown, so the caller shows and dismisses it; because it is not
     * cancelable, back and outside taps leave it open.
     */
    fun initLoadingDialog(): Dialog {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(DialogLoadingViewBinding.inflate(layoutInflater).root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    fun deleteBird(birdInfo: BirdInfo) {
        databaseViewModel.deleteBird(birdInfo)
    }

    /**
     * Saves the birds kept on the result screen, then empties the list so the next result screen
     * does not save them again.
     */
    fun insertListOfBirds() {
        // toList() hands the ViewModel a copy, so the clear() below does not empty the list it is
        // saving.
        databaseViewModel.insertListOfBird(dataMemory.listSavedBird.toList())
        dataMemory.listSavedBird.clear()
    }

    fun makePurchase(productId: String) {
        // An id missing from the map, for example before the products arrive or after
        // onErrorRequestProductList, launches nothing.
        mProductDetailsHashMap[productId]?.let { billingManager.launchBillingFLow(it) }
    }

    fun isProductAvailable(): LiveData<Boolean> = productAvailableLiveData

    fun openURL(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onProductListResponse(productDetailsHashMap: HashMap<String, ProductDetails>) {
        mProductDetailsHashMap.putAll(productDetailsHashMap)
        // postValue, not setValue, so this works when the billing callback arrives off the main
        // thread.
        productAvailableLiveData.postValue(true)
    }

    override fun onErrorRequestProductList(errorNo: Int) {
        productAvailableLiveData.postValue(false)
    }

    /**
     * Only a purchase in the PURCHASED state makes the user premium; none, or a pending one, does
     * not.
     */
    override fun onPurchaseCompleted(purchase: Purchase?) {
        // A null purchase compares null with PURCHASED and gives false.
        val isPremium = purchase?.purchaseState == Purchase.PurchaseState.PURCHASED
        UserActivityTracker.setPremium(isPremium)
        _premiumStatusLiveData.postValue(isPremium)
    }
}
