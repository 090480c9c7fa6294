/*
 * Shows a subscription purchase screen offering a weekly and a yearly plan, with prices read from
 * the product details held by the hosting MainActivity. onViewCreated takes the activity's product
 * map first, then builds the UI, wires click handlers and starts observers. setPrice runs inside
 * setupUI, so the map has to be in place before that step. Tapping a plan updates productType and
 * swaps the highlight, and the purchase button passes productType to the activity. When product
 * availability changes, setPrice runs again, so real prices replace the fallback text once details
 * load.
 */
package com.example.birdsong.ui.fragment.iap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.billingclient.api.ProductDetails
import com.example.birdsong.R
import com.example.birdsong.common.safeNavigate
import com.example.birdsong.common.toast
import com.example.birdsong.databinding.IapFragmentBinding
import com.example.birdsong.localdatabase.DataMemory
import com.example.birdsong.ui.MainActivity
import com.example.birdsong.ui.fragment.homepage.HomeFragmentDirections
import com.example.birdsong.viewmodel.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class iapFragment : Hilt_iapFragment() {
    private lateinit var binding: IapFragmentBinding

    @Inject
    lateinit var dataMemory: DataMemory
    /**
     * Set only by the purchase button; it gates the premium observer so the status LiveData
     * delivers on subscription does not toast or navigate before the user buys here.
     */
    private var isUser = false
    /**
     * Keyed by product id; it is replaced in onViewCreated by the activity's own map, and setPrice
     * looks up "one_week" and "one_year".
     */
    private var mProductDetailsHashMap = HashMap<String, ProductDetails>()
    /**
     * Passed to makePurchase; it stays yearly until a plan row is tapped.
     */
    private var productType = "one_year"

    /**
     * Scoped to the activity, so the continue-with-ads flags and callback are shared with other
     * fragments of MainActivity.
     */
    internal val baseViewModel: BaseViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IapFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupUI, because setPrice reads this map.
        mProductDetailsHashMap = (requireActivity() as MainActivity).mProductDetailsHashMap
        setupUI()
        setupListener()
        setupObservable()
    }

    private fun setupUI() {
        val height = resources.displayMetrics.heightPixels
        // Sets the top layer to half the screen height plus 100 pixels; for example, a 2000-pixel
        // screen gives 1100.
        binding.topLayer.layoutParams.height = (height / 2) + 100

        // The view model flag decides whether the continue-with-ads path is offered at all.
        binding.btnContinueWithAds.visibility = if (baseViewModel.isShowContinueWithAds) View.VISIBLE else View.GONE
        setPrice()
    }

    private fun setupListener() {
        binding.apply {
            weeklyLayout.setOnClickListener {
                productType = "one_week"
                resetSelect(isWeek = true)
            }
            yearlyLayout.setOnClickListener {
                productType = "one_year"
                resetSelect(isWeek = false)
            }
            btnPurchased.setOnClickListener {
                isUser = true
                (requireActivity() as MainActivity).makePurchase(productType)
            }
            backButton.setOnClickListener {
                findNavController().navigateUp()
            }
            termOfService.setOnClickListener {
                (requireActivity() as MainActivity).openURL("https://app-legal.example/terms-of-service")
            }
            privacy.setOnClickListener {
                (requireActivity() as MainActivity).openURL("https://app-legal.example/privacy-policy")
            }
            btnContinueWithAds.setOnClickListener {
                // Stores a callback in the shared view model; when invoked, it navigates from home
                // to the camera or audio screen depending on isToCamera.
                baseViewModel.continueWithAds = {
                    val action = if (baseViewModel.isToCamera) {
                        HomeFragmentDirections.actionHomeFragmentToCameraFragment()
                    } else {
                        HomeFragmentDirections.actionHomeFragmentToAudioFragment()
                    }
                    findNavController().safeNavigate(directions = action)
                }
                // The enter and exit animations slide to the left, and the pop animations reverse
                // the motion.
                val navOptions = NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_in_right)
                    .setExitAnim(R.anim.slide_out_left)
                    .setPopEnterAnim(android.R.anim.slide_in_left)
                    .setPopExitAnim(R.anim.exit_right)
                    .build()

                // Goes to the home destination, where the stored continueWithAds callback is held
                // in the shared view model.
                findNavController().navigate(R.id.homeFragment, null, navOptions)
            }
        }
    }

    private fun setupObservable() {
        (requireActivity() as MainActivity).isProductAvailable().observe(viewLifecycleOwner) { isAvailable ->
            if (isAvailable) setPrice()
        }
        // Only react to premium status changes after the user started a purchase here
        (requireActivity() as MainActivity).premiumStatusLiveData.observe(viewLifecycleOwner) {isPremium ->
            if(isUser) {
                // A premium result closes this screen after thanking the user.
                if (isPremium) {
                    context?.let { it.toast("Thank you for your purchased") }
                    findNavController().navigateUp()
                }else{
                    // Any non-premium value emitted after a purchase attempt is reported as a
                    // failure.
                    context?.let { it.toast("Purchased failed. We so sorry for your inconvenient") }
                }
            }
        }
    }

    private fun setPrice() {
        val product1 = mProductDetailsHashMap["one_week"]
        val product2 = mProductDetailsHashMap["one_year"]
        // Real prices are shown only when both products are loaded; if either is missing, both
        // plans fall back to fixed text.
        if(product1 != null && product2 != null) {
            // The price comes from the first offer's first pricing phase.
            val price1 = product1.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
            binding.tvPriceWeekly.text = "$price1/week"
            val price2 = product2.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
            binding.tvPriceYearly.text = "$price2/year"
        } else {
            // Fallback prices while product details are not loaded
            binding.tvPriceWeekly.text = "$2.99/week"
            binding.tvPriceYearly.text = "$29.99/year"
        }
    }

    /**
     * Each branch sets both rows and both radio icons, so exactly one plan appears selected
     * whichever plan was shown before.
     */
    private fun resetSelect(isWeek: Boolean) {
        if(isWeek) {
            binding.apply {
                weeklyLayout.background = AppCompatResources.getDrawable(requireContext(), R.drawable.btn_premium_select)
                yearlyLayout.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.btn_premium_unselect)

                icButtonWeek.setImageResource(R.drawable.ic_radio_select)
                icButtonYear.setImageResource(R.drawable.radio_premium_unselect)
            }
        } else {
            binding.apply {
                yearlyLayout.background = AppCompatResources.getDrawable(requireContext(), R.drawable.btn_premium_select)
                weeklyLayout.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.btn_premium_unselect)
                icButtonYear.setImageResource(R.drawable.ic_radio_select)
                icButtonWeek.setImageResource(R.drawable.radio_premium_unselect)
            }
        }
    }
}
