package com.bf.birdsong.ui.splash

import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.bf.birdsong.NavGraphDirections
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSplashBinding
import helper.launchOnLifecycle
import util.handleBackPressed

@AndroidEntryPoint
class SplashFragment : BaseFragment<FragmentSplashBinding>(FragmentSplashBinding::inflate) {

    /**
     * Back on the splash closes the activity instead of navigating back.
     */
    override fun initListener() { handleBackPressed(requireActivity()) { requireActivity().finish() } }

    override fun initObserver() {}

    override fun initToolbar() { mainActivity().setBarsVisible(show = false, isBottom = false) }

    override fun initView() { launchOnLifecycle { findNavController().navigate(NavGraphDirections.splashToOnBoarding()) } }

    override fun onStop() {
        super.onStop()
        // This brings back both bars hidden in initToolbar whenever the splash stops, including
        // when it navigates on to onboarding.
        mainActivity().setBarsVisible(show = true, isBottom = true)
    }
}
