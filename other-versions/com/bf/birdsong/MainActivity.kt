/*
 * Hosts the main screen. It binds the layout, wires the toolbar and bottom navigation to the
 * navigation router, rounds the navigation bar and scan button, and starts startup and collection
 * tasks on the lifecycle scope. Billing results arrive through BillingCallback in onBillingEvent,
 * which caches product details and pushes premium status into PremiumViewModel and a lazily made
 * live data. Fragments drive the shared chrome through the public setters for title, button,
 * progress and bar visibility. All of these read the lateinit binding, so they must not run before
 * onCreate has set it.
 */
package com.bf.birdsong

import actions.ActivityClickAction
import actions.ActivityInitializer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.c0_2
import androidx.lifecycle.lifecycleScope

import billing.BillingCallback
import billing.BillingEvent
import billing.BillingHelper

import bindings.BindingUtil

import browser.TabIntentBuilder

import com.android.billingclient.api.Purchase
import com.bf.birdsong.data.local.json.BaseLocalModel
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.integration.IntegrationHelper

import common.MultiAdapter

import compat.ActivityStarter

import concurrent.Builders
import concurrent.DispatcherPool
import concurrent.TaskHandle

import dagger.hilt.android.AndroidEntryPoint

import databinding.ActivityMainBinding

import ext.Extensions

import helpers.AdHelper
import helpers.RemoteConfigHelper
import helpers.RewardedAdListener

import java.lang.ref.WeakReference

import javax.inject.Inject

import listeners.CompositeListener

import main.ActivityListener
import main.BirdTask
import main.ClickRelay
import main.CollectTask
import main.InsetsListener
import main.StartupTask

import model.Bird

import navigation.NavRouter
import navigation.RouteOptions

import navigationui.ActionBarDestinationListener
import navigationui.BottomNavDestinationListener

import suppliers.LiveDataSupplier

import tracking.EventTracker

import util.Helpers

import viewmodels.CollectionViewModel
import viewmodels.MainViewModel
import viewmodels.PremiumViewModel

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), BillingCallback {

    /**
     * Loads the native library once, when the class is first initialized, before any instance is
     * created.
     */
    companion object {
        init {
            System.loadLibrary("birdsong")
        }
    }

    private lateinit var binding: ActivityMainBinding

    lateinit var adHelper: AdHelper
    private lateinit var billingHelper: BillingHelper

    @Inject
    lateinit var remoteHelper: RemoteConfigHelper

    @Inject
    lateinit var localModel: BaseLocalModel

    /**
     * Built on first access; onCreate first touches it after setContentView, when the navigation
     * views exist.
     */
    val navController: NavRouter by lazy(ActivityInitializer(this, 5))

    val mainViewModel: MainViewModel by viewModels()
    val collectionViewModel: CollectionViewModel by viewModels()
    val premiumViewModel: PremiumViewModel by viewModels()

    /**
     * Keyed by product id and filled by onBillingEvent. A value can be null if the helper has no
     * details for that id.
     */
    val productDetails = HashMap<String, Any?>()

    /**
     * Neither live data object is created until its value is first read.
     */
    private val productsLoadedLiveData = lazy(LiveDataSupplier(2))

    private val premiumStatusLiveData = lazy(LiveDataSupplier(3))
    fun getPremiumStatus() = premiumStatusLiveData.value

    private val eventTracker = EventTracker()

    /**
     * Registration happens in the initializer because AndroidX requires result callers to be
     * registered before the activity reaches STARTED.
     */
    init {
        registerForActivityResult(
            c0_2(4),
            ActivityListener(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activityMain = R.layout.activity_main
        setContentView(activityMain)
        // Binds to the views that setContentView already added under the content root, instead of
        // inflating a second copy.
        binding = BindingUtil.bindToAddedViews(
            window.decorView.findViewById<ViewGroup>(android.R.id.content),
            0,
            activityMain
        ) as ActivityMainBinding
        setSupportActionBar(binding.toolBar)
        supportActionBar?.n()

        val bottomSheetBackground = binding.navView.background as MaterialShapeDrawable
        val unmodifiedShapeAppearanceModel = bottomSheetBackground.shapeAppearanceModel
        val modifiedShapeAppearanceModelBuilder = unmodifiedShapeAppearanceModel.toBuilder()

        // RelativeCornerSize takes a fraction of the shape's height, so a 60 dp tall bar gets 12
        // dp top corners and keeps square bottom corners.
        modifiedShapeAppearanceModelBuilder
            .setTopLeftCorner(RoundedCornerTreatment())
            .setTopRightCorner(RoundedCornerTreatment())
            .setTopLeftCornerSize(RelativeCornerSize(0.2f))
            .setTopRightCornerSize(RelativeCornerSize(0.2f))
        bottomSheetBackground.shapeAppearanceModel = modifiedShapeAppearanceModelBuilder.build()

        binding.bottomNavView.setItemIconTintList(null)

        // Home and collection are the top-level destinations. They are copied into a HashSet and
        // handed, through the adapter, to the action bar destination listener.
        val topLevelDestinations = setOf(R.id.homeFragment, R.id.collectionFragment)
        val destinationIds = HashSet<Int>()
        destinationIds.addAll(topLevelDestinations)
        val appBarConfiguration = MultiAdapter(destinationIds, 8)

        navController.addDestinationListener(ActionBarDestinationListener(this, appBarConfiguration))

        binding.bottomNavView.setOnItemSelectedListener(CompositeListener(navController, 5))
        navController.addDestinationListener(
            BottomNavDestinationListener(WeakReference(binding.bottomNavView), navController)
        )

        binding.bottomNavView.setOnItemReselectedListener(ActivityListener(this))
        binding.bottomNavView.setOnItemSelectedListener(ActivityListener(this))

        // A 0.5 relative size makes each corner radius half the height, so the button has fully
        // round ends; a 56 dp button gets 28 dp radii.
        binding.btnScan.shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(RelativeCornerSize(0.5f))
            .build()

        Helpers.setClickAction(binding.btnScan, ActivityClickAction(this, 5))

        // Startup work runs on the background dispatcher, while CollectTask uses lifecycleScope's
        // own dispatcher. Both are tied to lifecycleScope, which cancels them when the activity is
        // destroyed.
        Builders.launch(lifecycleScope, DispatcherPool.background, block = StartupTask(20, 0, this, null))

        Builders.launch(lifecycleScope, block = CollectTask(this, null))

        val productIds = listOf("one_week", "one_year")
        // The same two product ids are listed again in onBillingEvent and hasActivePurchase, so
        // adding a product means changing all three lists.
        billingHelper = BillingHelper(this, productIds, this)

        val remoteConfig = remoteHelper.remoteConfig
        // Defaults and settings are queued before fetchAndActivate. Its completion is handled by a
        // listener built around remoteHelper.
        remoteConfig.setDefaultsAsync(remoteHelper.defaults)
        remoteConfig.setConfigSettingsAsync(remoteHelper.configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener(CompositeListener(remoteHelper, 9))

        adHelper = AdHelper()

        // Only the interstitial and rewarded video units are initialized. Their listeners are set,
        // and both ad types are preloaded, right after.
        IronSource.init(
            this,
            "YOUR_IRONSOURCE_APP_KEY",
            IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.REWARDED_VIDEO
        )

        IronSource.setLevelPlayInterstitialListener(MultiAdapter(adHelper, 12))
        IronSource.setLevelPlayRewardedVideoListener(RewardedAdListener(adHelper))

        IntegrationHelper.validateIntegration(this)
        IronSource.loadInterstitial()
        IronSource.loadRewardedVideo()

        // Drawing goes edge to edge; setBarsVisible installs the insets listener that handles the
        // system bars.
        enableEdgeToEdge()
    }

    fun showBird(bird: Bird, list: ArrayList<Bird>) {
        // A new TaskHandle is made for each call and passed into that call's BirdTask.
        val handle = TaskHandle(null)
        Builders.launch(lifecycleScope, DispatcherPool.background, block = BirdTask(handle, this, bird, list, null))
    }

    fun setIcon(drawable: Drawable?) {
        binding.icButton.setImageDrawable(drawable)
    }

    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            val effect = binding.loadingView.effectDrawable
            val animator = effect.animator
            // The animator starts only if it exists, is not already running and the drawable has a
            // callback. Hiding cancels a running animator so it does not keep ticking while the
            // view is GONE.
            if (animator != null && !animator.isStarted && effect.callback != null) {
                animator.start()
            }
            binding.loadingView.setVisibility(View.VISIBLE)
        } else {
            val effect = binding.loadingView.effectDrawable
            val animator = effect.animator
            if (animator != null && animator.isStarted) {
                animator.cancel()
            }
            binding.loadingView.setVisibility(View.GONE)
        }
    }

    fun getToolbar(): Toolbar = binding.toolBar

    fun setButtonAction(action: (() -> Unit)?) {
        // The icon and the text button each get a ClickRelay around the same action; the two
        // relays differ only in their integer argument. A null action is passed through as given.
        Helpers.setClickAction(binding.icButton, ClickRelay(action, 0))
        Helpers.setClickAction(binding.tvButton, ClickRelay(action, 1))
    }

    fun setButtonText(text: String?) {
        binding.tvButton.setText(text)
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarTitle.text = title
    }

    fun setBarsVisible(barsVisible: Boolean, fabVisible: Boolean) {
        val toolBar = binding.toolBar
        val appBar = binding.appBarLayout
        val bottomNav = binding.navView
        val navBtn = binding.btnScan

        // The insets listener is replaced on every call, so inset handling always follows the
        // latest barsVisible value.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(barsVisible))

        // Toolbar and app bar visibility
        if (!barsVisible) {
            toolBar.setVisibility(View.GONE)
            appBar.setVisibility(View.GONE)
        } else {
            toolBar.setVisibility(View.VISIBLE)
            appBar.setVisibility(View.VISIBLE)
        }

        // BottomNav and FAB visibility
        if (!fabVisible) {
            // The bottom bar is made INVISIBLE, so it keeps its layout space, while the scan
            // button is GONE. Clearing anchorId detaches the button from the bar, and assigning
            // the params back requests a new layout.
            bottomNav.setVisibility(View.INVISIBLE)
            navBtn.setVisibility(View.GONE)
            val params = navBtn.layoutParams as CoordinatorLayout.LayoutParams
            params.anchorId = View.NO_ID
            navBtn.layoutParams = params
        } else {
            bottomNav.setVisibility(View.VISIBLE)
            navBtn.setVisibility(View.VISIBLE)
            // Calls the button's show() after making it VISIBLE, then anchors it to the bottom bar
            // again.
            navBtn.show()
            val params = navBtn.layoutParams as CoordinatorLayout.LayoutParams
            params.anchorId = bottomNav.id
            navBtn.layoutParams = params
        }
    }

    fun openScanScreen() {
        val destinationId = R.id.scanFragment
        val args = Bundle().apply { putBoolean("isCamera", true) }
        val options =
            RouteOptions(
                false,
                false,
                -1,
                false,
                false,
                R.anim.slide_in_right,
                -1,
                R.anim.fade_in,
                R.anim.slide_out_right
            )
        navController.navigate(destinationId, args, options)
    }

    fun onBillingEvent(event: BillingEvent) {
        // Ordinal 3 loads the product details; ordinals 5, 7 and 10 refresh the premium state
        when (event.ordinal) {
            // Branches match on enum ordinals, so reordering BillingEvent's constants changes
            // which branch runs.
            3 -> {
                val productIds = listOf("one_week", "one_year")
                productIds.forEach { id ->
                    productDetails[id] = billingHelper.getProductDetails(id)
                }
                // The map is filled before the loaded flag is posted, so an observer reacting to
                // the flag can read every product's details.
                productsLoadedLiveData.value.k(true)
            }

            5, 7, 10 -> {
                // The same result goes to the view model and to the premium live data, so
                // observers of either see it.
                val hasActivePurchase = hasActivePurchase()
                premiumViewModel.updatePremium(hasActivePurchase)
                getPremiumStatus().k(hasActivePurchase)
            }

            else -> {
            }
        }
    }

    /**
     * Returns true when either product id is found in a purchase whose state is PURCHASED. For
     * example, a one_year purchase still PENDING gives false unless a one_week purchase is
     * PURCHASED. find takes only the first purchase listing an id. If reading purchases throws,
     * that id counts as having no purchase.
     */
    fun hasActivePurchase(): Boolean {
        val helper = billingHelper
        val activeSkus = arrayOf("one_week", "one_year")
        return activeSkus.any { sku ->
            val purchase = try {
                helper
                    .purchases
                    .find { blob ->
                        blob.products.contains(sku)
                    }
            } catch (e: Exception) {
                null
            }
            purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        }
    }

    fun openUrl(url: String) {
        try {
            val builder = TabIntentBuilder()
            // The value 1 for this Custom Tabs extra asks the tab to show the page title.
            builder.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
            val customTabsIntent = builder.build()
            val tabIntent = customTabsIntent.first as Intent
            val defaultBrowser =
                Intent()
                    .setAction(Intent.ACTION_VIEW)
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setDataAndType(Uri.parse(url), "text/plain")
            // Default-only matches are tried first, then all matches. The first result's package
            // is pinned on the tab intent, and the URL is set as its data.
            var browserActivities =
                packageManager.queryIntentActivities(defaultBrowser, PackageManager.MATCH_DEFAULT_ONLY)
            if (browserActivities.isEmpty()) {
                browserActivities = packageManager.queryIntentActivities(defaultBrowser, PackageManager.MATCH_ALL)
            }
            if (browserActivities.isNotEmpty()) {
                tabIntent.setPackage(browserActivities[0].activityInfo.packageName)
                tabIntent.data = Uri.parse(url)
                ActivityStarter.startActivity(this, tabIntent, customTabsIntent.second as Bundle?)
                return
            }
            // Reached only when no activity matched the browsable query; it falls back to a plain
            // view intent.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: Exception) {
            // Any exception in the block, including the one thrown when no activity handles the
            // plain intent, copies the URL to the clipboard and shows a toast.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("URL", url)
            clipboard.setPrimaryClip(clip)
            Extensions.showToast(this, "URL copied to clipboard")
        }
    }
}
