package com.bf.birdsong.ui.onboarding

import common.NavFragment

import databinding.OnBoardingBinding

import onboarding.OnBoardingAdapter
import onboarding.OnBoardingPageListener

/**
 * Onboarding screen whose content lives entirely in a paged adapter, so the setup and data hooks
 * stay empty.
 */
class OnBoardingFragment : NavFragment<OnBoardingBinding>(OnBoardingBinding::inflate) {

    override fun setupToolbar() {
        toolbarHost.showBack(false, false)
    }

    override fun setUpUi() {

    }

    override fun loadData() {

    }

    override fun adjustLayout() {
        val adapter = OnBoardingAdapter(this)
        binding!!.pager.adapter = adapter

        // The page listener gets the fragment so it can react to page changes on this screen.
        binding!!.pager.registerOnPageChangeCallback(OnBoardingPageListener(this))
    }
}
