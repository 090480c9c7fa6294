/*
 * Shows the subscription screen with weekly and yearly plans, sizing its cards, rows and check
 * icons as fixed fractions of the screen width. The yearly plan is selected and placeholder prices
 * are shown at first. Observers on the activity's price LiveData then replace those prices
 * whenever values arrive. Tapping a plan row or its radio selects the same index, and the
 * continue, close, terms and policy buttons go to their handlers. The toolbar is hidden while this
 * screen is shown.
 */
package com.bf.birdsong.ui.iap

import android.util.TypedValue
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.bf.birdsong.R

import common.handleBackPress

import core.BaseFragment

import databinding.FragmentIapBinding

import extensions.click

import java.util.Locale

class IapFragment : BaseFragment<FragmentIapBinding>(FragmentIapBinding::inflate) {

    private val lazyViewModel by lazy { ViewModelProvider(requireActivity()) }
    private var resspinding = false

    override fun initListeners() {
        handleBackPress(
            this,
            requireActivity()
        ) {
            // Back pops this screen off the parent's back stack.
            parentFragmentManager.popBackStack()
        }
        binding.apply {
            // Row and radio share an index: 1 is weekly, 2 is yearly, so either tap gives the same
            // selection.
            this.weekLayout.click { setRadioButtonChecked(1) }
            this.yearLayout.click { setRadioButtonChecked(2) }
            this.weekRadio.click { setRadioButtonChecked(1) }
            this.yearRadio.click { setRadioButtonChecked(2) }
            this.btnContinue.click { view -> startConnection(view) }
            this.btnClose.click { view -> closeView(view) }
            this.btnTerm.click { view -> viewWebSites(view) }
            this.btnPolicy.click { view -> viewWebSites(view) }
        }
    }

    override fun initObservers() {
        // Each price string replaces the placeholder text set in initViews.
        mainActivity().priceWeekly.observe(viewLifecycleOwner) { price ->
            binding.tvPricePerWeek.text = getString(R.string.price_1, price)
        }
        mainActivity().priceYearly.observe(viewLifecycleOwner) { price ->
            binding.tvPricePerYear.text = getString(R.string.price, price)
        }
    }

    override fun initToolbar() {
        // Hides the activity toolbar for this full-screen page.
        mainActivity().setToolbarVisible(false, false)
    }

    override fun initViews() {
        binding.apply {
            // All sizes scale with the screen width; at 1080px the card is 950px tall and the logo
            // is 529 by 194.
            val displayWidth = resources.displayMetrics.widthPixels
            layoutCard1.layoutParams.height = (displayWidth * 0.88).toInt()
            imgApp.layoutParams.apply {
                width = (displayWidth * 0.49).toInt()
                height = (displayWidth * 0.18).toInt()
            }
            val deviceLanguage = Locale.getDefault().language
            val fullWidthImageLanguages = listOf("nl", "nb", "sv")
            // For Dutch, Norwegian Bokmål and Swedish the logo spans the parent width, with equal
            // left and right margins instead of a fixed width.
            if (deviceLanguage in fullWidthImageLanguages) {
                val marginHorizontal = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp)
                val marginPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    marginHorizontal.toFloat(),
                    resources.displayMetrics
                ).toInt()
                imgApp.layoutParams = imgApp.layoutParams.apply {
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                    (this as ViewGroup.MarginLayoutParams).setMargins(marginPx, 0, marginPx, 0)
                }
            }

            // Plan rows and the continue button are 17% of the width, 183px at 1080px.
            weekLayout.layoutParams.height = (displayWidth * 0.17).toInt()
            yearLayout.layoutParams.height = (displayWidth * 0.17).toInt()
            btnContinue.layoutParams.height = (displayWidth * 0.17).toInt()

            // Check icons are square at 5% of the width, 54px at 1080px.
            imgCheckWeekly.layoutParams.apply {
                width = (displayWidth * 0.05).toInt()
                height = (displayWidth * 0.05).toInt()
            }
            imgCheckBoxYearly.layoutParams.apply {
                width = (displayWidth * 0.05).toInt()
                height = (displayWidth * 0.05).toInt()
            }
            imgCheckBoxGlare.layoutParams.apply {
                width = (displayWidth * 0.05).toInt()
                height = (displayWidth * 0.05).toInt()
            }
            imgCheckBoxWildlife.layoutParams.apply {
                width = (displayWidth * 0.05).toInt()
                height = (displayWidth * 0.05).toInt()
            }
            layoutImageBird.layoutParams.apply {
                height = (displayWidth * 0.80).toInt()
            }
            // Yearly is preselected, and these fixed prices show until the observers deliver real
            // ones.
            setRadioButtonChecked(2)
            tvPricePerWeek.text = getString(R.string.price_1, "$3.99")
            tvPricePerYear.text = getString(R.string.price, "$39.99")
        }
    }

    override fun onStop() {
        super.onStop()
        // The toolbar is shown again on stop only when this flag is set.
        if (resspinding) {
            mainActivity().setToolbarVisible(
                true,
                false
            )
        }
    }

}
