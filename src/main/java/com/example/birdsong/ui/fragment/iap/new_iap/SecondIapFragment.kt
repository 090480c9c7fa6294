/*
 * Shows a subscription screen offering a weekly or yearly plan, with prices taken from product
 * details held by the hosting MainActivity. After the view is created, it sizes the layout, wires
 * click handlers and starts LiveData observers, in that order. The observers fill in prices once
 * products are reported available, and react to changes in premium status. The selected plan key,
 * "one_year" by default, is passed to the activity's purchase call. Continue-with-ads stores a
 * navigation callback on the shared view model and then moves to the home screen.
 */
package com.example.birdsong.ui.fragment.iap.new_iap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.ProductDetails
import com.example.birdsong.R
import com.example.birdsong.common.safeNavigate
import com.example.birdsong.common.toast
import com.example.birdsong.databinding.FragmentSecondIapBinding
import com.example.birdsong.ui.MainActivity
import com.example.birdsong.ui.fragment.homepage.HomeFragmentDirections
import com.example.birdsong.viewmodel.BaseViewModel

class SecondIapFragment : Fragment() {
    private lateinit var binding: FragmentSecondIapBinding

    internal val baseViewModel: BaseViewModel by activityViewModels()

    /**
     * Replaced in onViewCreated by the activity's map, which is keyed by product id such as
     * "one_week" or "one_year". A missing key leaves that plan's subtitle unchanged.
     */
    private var mProductDetailsHashMap: HashMap<String, ProductDetails> = HashMap()
    private var productType = "one_year"
    /**
     * Stays false until continue is tapped, so premium status emitted before any purchase attempt
     * shows no toast and does not leave the screen.
     */
    private var isUser = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSecondIapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupObservable, because setPrice reads this map as soon as availability
        // is reported.
        mProductDetailsHashMap = (requireActivity() as MainActivity).mProductDetailsHashMap

        setupUI()
        setupListener()
        setupObservable()
    }

    fun setupUI() {
        binding.backgroundView.apply {
            // Sized against screen height: a 2000 px tall screen gives 800 px here and 740 px for
            // the placeholder below.
            val height = (this@SecondIapFragment.resources.displayMetrics.heightPixels * 0.4).toInt()
            layoutParams.height = height
        }
        binding.placeHolderView.apply {
            val height = (this@SecondIapFragment.resources.displayMetrics.heightPixels * 0.37).toInt()
            layoutParams.height = height
        }

        binding.btnContinueWithAds.visibility = if (baseViewModel.isShowContinueWithAds)
            View.VISIBLE else View.GONE
    }

    private fun setPrice() {
        val weekItem = mProductDetailsHashMap["one_week"]
        val yearItem = mProductDetailsHashMap["one_year"]
        weekItem?.let { product ->
            val priceFormat = product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
            binding.weekSubTitle.text = resources.getString(R.string.subscription_sub_title, priceFormat ?: "$2.99", "week")
        }
        yearItem?.let { product ->
            val priceFormat = product.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
            binding.yearSubTitle.text = resources.getString(R.string.subscription_sub_title, priceFormat ?: "$29.99", "year")
        }
    }

    private fun setupListener() {
        // The two radios act as a group by hand. Checking one clears both and then rechecks the
        // sender, so productType follows the last one checked.
        binding.weekRadio.setOnCheckedChangeListener { compBtn, isSelected ->
            if (isSelected) {
                resetRadio()
                compBtn.isChecked = true
                productType = "one_week"
            }
        }

        binding.yearRadio.setOnCheckedChangeListener { compBtn, isSelected ->
            if (isSelected) {
                resetRadio()
                compBtn.isChecked = true
                productType = "one_year"
            }
        }

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnContinue.setOnClickListener {
            isUser = true
            (requireActivity() as MainActivity).makePurchase(productType)
        }

        binding.termOfUses.setOnClickListener {
            (requireActivity() as MainActivity).openURL("https://birdapp.example/terms-of-service")
        }

        binding.privacyPolicy.setOnClickListener {
            (requireActivity() as MainActivity).openURL("https://birdapp.example/privacy-policy")
        }

        binding.btnContinueWithAds.setOnClickListener {
            // Stored here rather than run. It picks between the camera and audio actions of
            // HomeFragmentDirections by isToCamera.
            baseViewModel.continueWithAds = {
                val action = if (baseViewModel.isToCamera) HomeFragmentDirections.actionHomeFragmentToCameraFragment()
                else HomeFragmentDirections.actionHomeFragmentToAudioFragment()
                findNavController().safeNavigate(action)
            }

            val options = NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right) // enter
                .setExitAnim(R.anim.slide_out_left) // exit
                .setPopEnterAnim(android.R.anim.slide_in_left) // pop enter
                .setPopExitAnim(R.anim.exit_right) // pop exit
                .build()
            findNavController().navigate(R.id.homeFragment, null, options)
        }
    }

    private fun setupObservable() {
        val availableProductLiveData = (requireActivity() as MainActivity).isProductAvailable()
        // Prices are set only on a true emission. A false emission leaves the subtitles as laid
        // out.
        availableProductLiveData.observe(viewLifecycleOwner) { isAvailable ->
            if (isAvailable) {
                setPrice()
            }
        }

        val isPremiumLiveData = (requireActivity() as MainActivity).premiumStatusLiveData
        isPremiumLiveData.observe(viewLifecycleOwner) { status ->
            if (isUser) {
                if (status) {
                    context?.toast("Thank you for your purchased")
                    findNavController().navigateUp()
                } else {
                    context?.toast("Purchased failed. We so sorry for your inconvenient")
                }
            }
        }
    }

    /**
     * Clearing fires both change listeners with false, which they ignore, so productType is not
     * changed here.
     */
    private fun resetRadio() {
        binding.weekRadio.isChecked = false
        binding.yearRadio.isChecked = false
    }
}
