/*
 * Launch screen that picks the first destination: onboarding when UserActivityTracker reports a
 * first launch, otherwise home. It inflates its own binding in onCreateView. In onViewCreated it
 * first installs a back handler that closes the activity, then counts the open and navigates
 * straight away.
 */
package com.example.birdsong.ui.fragment.splash_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.example.birdsong.databinding.SplashScreenBinding
import com.example.birdsong.utils.UserActivityTracker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    private lateinit var binding: SplashScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SplashScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initView()
    }

    /**
     * Bound to viewLifecycleOwner, so the callback is dropped with this view; until then back
     * finishes the activity instead of popping.
     */
    private fun initListener() { requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { requireActivity().finish() } }

    /**
     * The first launch is read before the open count goes up; this is the one place it goes up,
     * once per start.
     */
    private fun initView() {
        val action = if (UserActivityTracker.isFirstLaunch())
            SplashFragmentDirections.actionSplashFragmentToOnBoardingFragment()
        else
            SplashFragmentDirections.actionSplashFragmentToHomeFragment()
        UserActivityTracker.incrementOpenAppCount()
        // Runs directly from onViewCreated with no delay, so the splash layout is left as soon as
        // it is created.
        findNavController().navigate(action)
    }
}
