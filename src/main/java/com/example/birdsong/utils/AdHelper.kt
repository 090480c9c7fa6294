package com.example.birdsong.utils

import android.content.Context
import android.util.Log
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.integration.IntegrationHelper
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Helper class to manage fullscreen and rewarded ads using IronSource SDK.
 */
class AdHelper(private val context: Context) : InitializationListener {
    /**
     * This scope is never cancelled as a whole, so the display methods can still launch into it
     * after init finishes.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private var job: Job? = null
    private lateinit var initJob: Job
    private var adListener: IAdHelperListener? = null

    /**
     * Initializes the IronSource SDK and sets up ad listeners.
     */
    init {
        // Init runs on the IO dispatcher, off the caller's thread. Listeners are registered before
        // loadAds so that load and show events from the first requests reach them.
        initJob = ioScope.launch {
            initializeIronSourceSDK(context)
            setupInterstitialListener()
            setupRewardedVideoListener()

            validateIntegration(context)
            loadAds()

            // This cancels only this init coroutine, not ioScope. No work follows it, so nothing
            // is cut short.
            cancel()
        }
    }

    private fun initializeIronSourceSDK(context: Context) {
        Log.d(TAG, "Initializing IronSource SDK")
        IronSource.init(
            context,
            APP_KEY,
            IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.REWARDED_VIDEO
        )
    }

    /**
     * Configures listener for interstitial ad events.
     */
    private fun setupInterstitialListener() {
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
            override fun onAdReady(adInfo: AdInfo) {
                Log.d(TAG, "Interstitial onAdReady")
            }

            override fun onAdLoadFailed(error: IronSourceError) {
                Log.d(TAG, "Interstitial onAdLoadFailed $error")
            }

            override fun onAdOpened(adInfo: AdInfo) {
                Log.d(TAG, "Interstitial onAdOpened")
            }

            override fun onAdShowSucceeded(adInfo: AdInfo) {
                Log.d(TAG, "Interstitial onAdShowSucceeded")
            }

            override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
                Log.d(TAG, "Interstitial onAdShowFailed")
                // A failed show completes with false, so the caller goes on without the ad.
                setCompleted(false)
            }

            override fun onAdClicked(adInfo: AdInfo) {
                Log.d(TAG, "Interstitial onAdClicked")
            }

            override fun onAdClosed(adInfo: AdInfo) {
                Log.d(TAG, "Interstitial onAdClosed")
                setCompleted(true)
            }
        })
    }

    /**
     * Configures listener for rewarded video ad events.
     */
    private fun setupRewardedVideoListener() {
        IronSource.setLevelPlayRewardedVideoListener(object : LevelPlayRewardedVideoListener {
            override fun onAdOpened(adInfo: AdInfo) {
                Log.d(TAG, "Rewarded onAdOpened")
            }

            override fun onAdShowFailed(error: IronSourceError, adInfo: AdInfo) {
                Log.d(TAG, "Rewarded onAdShowFailed")
                setCompleted(false)
            }

            override fun onAdClicked(placement: Placement, adInfo: AdInfo) {
                Log.d(TAG, "Rewarded onAdClicked")
            }

            override fun onAdRewarded(placement: Placement, adInfo: AdInfo) {
                Log.d(TAG, "Rewarded onAdRewarded")
            }

            override fun onAdClosed(adInfo: AdInfo) {
                Log.d(TAG, "Rewarded onAdClosed")
                // Completion is reported on close whether or not onAdRewarded fired first.
                setCompleted(true)
            }

            override fun onAdAvailable(adInfo: AdInfo) {
                Log.d(TAG, "Rewarded onAdAvailable")
            }

            override fun onAdUnavailable() {
                Log.d(TAG, "Rewarded onAdUnavailable")
            }

        })
    }

    private fun validateIntegration(context: Context) {
        IntegrationHelper.validateIntegration(context)
    }

    private fun loadAds() {
        IronSource.loadInterstitial()
        IronSource.loadRewardedVideo()
    }

    /**
     * Displays the interstitial ad if it is ready, otherwise proceed to the next screen.
     * Starts a coroutine to manage the display process.
     *
     * @param adListener Listener to receive callbacks when the ad is completed.
     */
    fun displayInterstitialAdIfReady(adListener: IAdHelperListener) {
        // Each call replaces job and adListener, so setCompleted only cancels and notifies the
        // most recent request.
        job = ioScope.launch {
            this@AdHelper.adListener = adListener

            if (IronSource.isInterstitialReady()) {
                Log.d(TAG, "Displaying fullscreen ad")
                IronSource.showInterstitial()
            } else {
                Log.d(TAG, "Fullscreen ad not ready -> moving to next screen")
                // The caller is notified before the reload is requested, so it is not kept waiting
                // for the load.
                setCompleted(false)

                Log.d(TAG, "Retrying to load fullscreen ad")
                IronSource.loadInterstitial()
            }
        }
    }

    /**
     * Displays a rewarded video ad if it is available, otherwise proceed to the next screen.
     * Starts a coroutine to manage the display process.
     *
     * @param adListener Listener to receive callbacks when the ad is completed.
     */
    fun displayRewardedVideoIfAvailable(adListener: IAdHelperListener) {
        job = ioScope.launch {
            this@AdHelper.adListener = adListener

            if (IronSource.isRewardedVideoAvailable()) {
                Log.d(TAG, "Displaying rewarded video ad")
                IronSource.showRewardedVideo()
            } else {
                Log.d(TAG, "Rewarded video ad not available -> moving to next screen")
                setCompleted(false)

                Log.d(TAG, "Retrying to load rewarded video ad")
                IronSource.loadRewardedVideo()
            }
        }
    }

    /**
     * Displays either a rewarded video ad or an interstitial ad if available,
     * based on the configuration in RemoteModel.
     *
     * If the rewarded video ad is available and use_full_ads is 2 or 3, it displays the rewarded video.
     * If the interstitial ad is available, it displays the interstitial ad.
     * If no ads are available, it proceeds to the next screen.
     *
     * Also retries loading ads if the rewarded video was not available.
     *
     * @param adListener Listener to receive callbacks when the ad is completed.
     */
    fun displayInterstitialOrRewarded(adListener: IAdHelperListener) {
        // Availability is checked here and again inside the launched coroutine. If an ad stops
        // being ready in between, the inner method reports false.
        this.adListener = adListener

        val rewardedVideoAvailable: Boolean = IronSource.isRewardedVideoAvailable()
        if (rewardedVideoAvailable &&
            (RemoteModel.use_full_ads == 2 || RemoteModel.use_full_ads == 3)
        ) {
            Log.d(TAG, "Displaying rewarded video ad")
            displayRewardedVideoIfAvailable(adListener)
        } else if (IronSource.isInterstitialReady()) {
            Log.d(TAG, "Displaying fullscreen ad")
            displayInterstitialAdIfReady(adListener)
        } else {
            Log.d(TAG, "Both Rewarded Video and Interstitial ads not available -> moving to next screen")
            // On this path the listener runs on the caller's thread. In the display methods it
            // runs on an IO thread, so listeners must handle either.
            setCompleted(false)

            // If a rewarded video is available but use_full_ads is neither 2 nor 3, nothing is
            // reloaded here.
            if (!rewardedVideoAvailable) {
                loadAds()
            }
        }
    }

    /**
     * Only logs. loadAds is called right after init without waiting for this callback.
     */
    override fun onInitializationComplete() {
        Log.d(TAG, "IronSource: onInitializationComplete")
    }

    /**
     * Called when the ad display process is completed or failed.
     *
     * Executes synchronously on the calling thread and cancels the current job.
     * Notifies the adListener with the result.
     *
     * @param isAdShow True if the ad was successfully shown, false if proceeding without showing the ad.
     */
    private fun setCompleted(isAdShow: Boolean = false) {
        // The listener is notified before the job is cancelled. Cancellation is cooperative, so
        // the non-suspending reload that follows still runs. adListener is kept afterwards, so
        // later SDK callbacks notify it again.
        adListener?.adHelperOnCompleted(isAdShow)
        job?.cancel()
    }

    /**
     * Checks if an interstitial ad is ready to be displayed.
     *
     * @return True if an interstitial ad is available, false otherwise.
     */
    fun isInterstitialReady(): Boolean {
        // Unlike the display methods, this does not set adListener or request a load.
        return IronSource.isInterstitialReady()
    }

    companion object {
        const val TAG: String = "AdHelper"

        const val APP_KEY = "YOUR_IRONSOURCE_APP_KEY"
    }
}
