/*
 * Drives the home screen: it sizes the focus image, wires the top and bottom buttons to
 * navigation, and gates camera and audio behind premium status and free-use quotas read from
 * UserActivityTracker and RemoteModel. Non-premium users are sent to one of two paywall screens,
 * picked by RemoteModel.iapType, after flags on the activity-scoped BaseViewModel record whether
 * continuing with ads is offered and which feature was asked for. On view creation it may launch
 * an in-app review or open the paywall automatically, using DataMemory flags so each happens once.
 * On each resume, a pending continueWithAds action runs after an ad finishes and is then cleared.
 */
package com.example.birdsong.ui.fragment.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.birdsong.common.safeNavigate
import com.example.birdsong.databinding.HomeFragmentBinding
import com.example.birdsong.localdatabase.DataMemory
import com.example.birdsong.ui.MainActivity
import com.example.birdsong.utils.AdHelper
import com.example.birdsong.utils.IAdHelperListener
import com.example.birdsong.utils.RemoteModel
import com.example.birdsong.utils.UserActivityTracker
import com.example.birdsong.utils.appreview.InAppReview
import com.example.birdsong.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), HomeDirection {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: HomeFragmentBinding

    /**
     * Scoped to the activity, so flags set here are still there after navigating to the paywall
     * and back.
     */
    private val baseViewModel: BaseViewModel by activityViewModels()

    @Inject
    lateinit var adHelper: AdHelper

    @Inject
    lateinit var dataMemory: DataMemory

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val width = resources.displayMetrics.widthPixels
        // Integer math gives 75% of screen width, e.g. 1080 px gives 810 px, used for both sides
        // so the image is square.
        val maxWidth = (width * 75) / 100
        binding.imageFocus.layoutParams.width = maxWidth
        binding.imageFocus.layoutParams.height = maxWidth

        binding.imageInfo.setOnClickListener {
            val action = HomeFragmentDirections.actionHomeFragmentToHintFragment()
            findNavController().navigate(action)
        }

        // init view
        binding.top.apply {
            btPre.visibility =
                if (UserActivityTracker.isPremiumUser()) View.GONE else View.VISIBLE
            btPre.setOnClickListener {
                baseViewModel.isShowContinueWithAds = false
                toPremiumView()
            }
            btLibrary.setOnClickListener {
                toSettingView()
            }
        }
        binding.bottom.apply {
            btSound.setOnClickListener {
                // Free users past the audio quota go straight to the paywall, which then offers no
                // continuing with ads. Otherwise toAudioView still routes non-premium users through it.
                if (!UserActivityTracker.isPremiumUser() && UserActivityTracker.renderAudioCount() >= RemoteModel.audioFreeCount) {
                    baseViewModel.isShowContinueWithAds = false
                    toPremiumView()
                } else {
                    toAudioView()
                }
            }
            btCamera.setOnClickListener {
                // Same gate as the sound button, using image counts and
                // RemoteModel.imageFreeCount.
                if (!UserActivityTracker.isPremiumUser() && UserActivityTracker.renderImageCount() >= RemoteModel.imageFreeCount) {
                    baseViewModel.isShowContinueWithAds = false
                    toPremiumView()
                } else {
                    toCameraView()
                }
            }
            btPhoto.setOnClickListener {
                toCollectionView()
            }
        }

        // The flag is set before the review flow launches, so the prompt is not requested again on
        // later visits.
        if (UserActivityTracker.isValidRateApp() && !dataMemory.isRateApp) {
            dataMemory.isRateApp = true
            InAppReview.launchReviewFlow(requireActivity())
        }

        // Opens the paywall automatically only on exactly the second app open, and clearing
        // isAutoShowIap keeps it from happening again.
        if (UserActivityTracker.openAppCount() == 2 && dataMemory.isAutoShowIap && !UserActivityTracker.isPremiumUser()) {
            dataMemory.isAutoShowIap = false
            val action = if (RemoteModel.iapType == 0)
                HomeFragmentDirections.actionHomeFragmentToIapFragment()
            else
                HomeFragmentDirections.actionHomeFragmentToSecondIapFragment()
            findNavController().navigate(action)
        }

        (requireActivity() as MainActivity).premiumStatusLiveData.observe(
            viewLifecycleOwner
        ) { isPremium: Boolean ->
            binding.top.btPre.visibility = if (isPremium) View.GONE else View.VISIBLE
            // Keeps UserActivityTracker in step with the live status, so later button checks see
            // an upgrade without restarting.
            UserActivityTracker.setPremium(isPremium)
        }
    }

    override fun toCameraView() {
        if (UserActivityTracker.isPremiumUser()) {
            val action = HomeFragmentDirections.actionHomeFragmentToCameraFragment()
            findNavController().safeNavigate(action)
        } else {
            // Ads are offered as a way through only while under the quota, e.g. 1 image rendered
            // with a free count of 3 gives true, 3 of 3 gives false.
            baseViewModel.isShowContinueWithAds =
                UserActivityTracker.renderImageCount() < RemoteModel.imageFreeCount
            // Marks the camera as the requested feature; toAudioView sets it to false.
            baseViewModel.isToCamera = true
            toPremiumView()
        }
    }

    override fun toAudioView() {
        if (UserActivityTracker.isPremiumUser()) {
            val action = HomeFragmentDirections.actionHomeFragmentToAudioFragment()
            findNavController().safeNavigate(action)
        } else {
            baseViewModel.isShowContinueWithAds =
                UserActivityTracker.renderAudioCount() < RemoteModel.audioFreeCount
            baseViewModel.isToCamera = false
            toPremiumView()
        }
    }

    override fun toCollectionView() {
        val action = HomeFragmentDirections.actionHomeFragmentToCollectionFragment()
        findNavController().safeNavigate(action)
    }

    override fun toPremiumView() {
        // An iapType of 0 picks the first paywall, and any other value picks the second.
        val action = if (RemoteModel.iapType == 0)
            HomeFragmentDirections.actionHomeFragmentToIapFragment()
        else
            HomeFragmentDirections.actionHomeFragmentToSecondIapFragment()
        findNavController().safeNavigate(action)
    }

    override fun toSettingView() {
        val action = HomeFragmentDirections.actionHomeFragmentToSettingFragment()
        findNavController().safeNavigate(action)
    }

    override fun onResume() {
        super.onResume()

        // show an ad, then run the pending action
        if (baseViewModel.continueWithAds != null) {
            adHelper.displayInterstitialOrRewarded(object : IAdHelperListener {
                override fun adHelperOnCompleted(isShowAdSuccess: Boolean) {
                    lifecycleScope.launch {
                        if (isShowAdSuccess) {
                            // Waits 200 ms only when an ad was actually shown, and skips the wait
                            // when it was not.
                            delay(200)
                        }
                        requireActivity().runOnUiThread {
                            baseViewModel.continueWithAds?.invoke()
                            // Cleared after running, so the next onResume does not show an ad or
                            // repeat the action.
                            baseViewModel.continueWithAds = null
                        }
                    }
                }
            })
        }
    }
}
