/*
 * Shows a step pager for scan mode, tracks which page is selected and records when scanning has
 * started. The pager gets a StepPagerAdapter built with 1, whose listener sets isScanning, and a
 * page-change callback copies each selected position into pageIndex. The step indicator is tied to
 * the pager, and its checked step is set from a posted task. System back and the toolbar's
 * navigation icon both pop the back stack.
 */
package com.bf.birdsong.ui.scan

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.bf.birdsong.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentScanBinding
import pager.StepPagerAdapter
import scan.ScanFragmentArgs
import util.handleBackPressed

@AndroidEntryPoint
class ScanFragment: BaseFragment<FragmentScanBinding>(FragmentScanBinding::inflate) {

    val args: ScanFragmentArgs by navArgs()

    /**
     * Starts at 0 and is changed only by pageChangeCallback, so it mirrors the pager's selected
     * position.
     */
    val pageIndex = MutableLiveData(0)
    var isScanning = false

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            pageIndex.value = position
        }
    }

    override fun initListener() {
        handleBackPressed(mainActivity()) { findNavController().popBackStack() }
        binding.run {
            stepIndicator.setupListener(viewPager)
            // Posted so the indicator reads currentItem after the pager has handled its queued
            // work, not during this call.
            viewPager.post { stepIndicator.setLastChecked(viewPager.currentItem) }
        }
    }

    override fun initObserver() { binding.viewPager.registerOnPageChangeCallback(pageChangeCallback) }

    override fun initToolbar() {
        mainActivity().toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        mainActivity().setToolbarTitle(getString(R.string.scan_mode))
        mainActivity().setBarsVisible(show = true, isBottom = false)
    }

    override fun initView() {
        binding.viewPager.adapter = StepPagerAdapter(this, 1).apply { listener = { isScanning = true } }
        // The pager is as tall as the screen: a 2340 px high display gives 2340.
        binding.viewPager.layoutParams.height = resources.displayMetrics.heightPixels
    }

}
