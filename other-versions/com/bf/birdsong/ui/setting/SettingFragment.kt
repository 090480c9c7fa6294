/*
 * Settings screen with switches for music, dark mode and notifications, a remove-ads button, and
 * links to the policy and terms screens. Dark mode takes effect at once through
 * AppCompatDelegate's app-wide night mode, while the music and notification switches only set
 * settingsApplied. The remove-ads button is hidden while mainActivity().isPremium is true, and a
 * tap while premium shows a toast instead of opening the premium screen. initView sizes the body
 * and shows the current night mode on the dark-mode switch.
 */
package com.bf.birdsong.ui.setting

import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.bf.birdsong.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSettingBinding
import extension.onSingleClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingFragment: BaseFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {

    /**
     * Set to true by the music and notification switches; nothing here sets it back to false.
     */
    var settingsApplied = false

    override fun initListener() {
        binding.run {
            switchMusics.setOnClickListener { settingsApplied = true }
            switchDarkMode.setOnClickListener {
                // Reads the switch after the click has toggled it: checked gives MODE_NIGHT_YES,
                // unchecked MODE_NIGHT_NO.
                AppCompatDelegate.setDefaultNightMode(
                    if (switchDarkMode.isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
                )
            }
            switchShowNotification.setOnClickListener { settingsApplied = true }
            btnRemoveAds.setOnClickListener {
                // Only an explicit true counts as premium; false or null opens the premium screen.
                if (mainActivity().isPremium.value == true) {
                    Toast.makeText(requireContext(), R.string.you_did_this, Toast.LENGTH_SHORT).show()
                } else {
                    findNavController().navigate(R.id.premiumFragment)
                }
            }
            btnPolicy.onSingleClick { findNavController().navigate(R.id.policyFragment) }
            btnTerm.onSingleClick { findNavController().navigate(R.id.termFragment) }
        }
    }

    /**
     * Same test as the click handler, so the button is visible for false or null and hidden only
     * for true.
     */
    override fun initObserver() { mainActivity().isPremium.observe(viewLifecycleOwner) { binding.btnRemoveAds.isVisible = it != true } }

    override fun initToolbar() {
        mainActivity().toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        mainActivity().setToolbarTitle(getString(R.string.setting))
    }

    override fun initView() {
        val widthPixels = resources.displayMetrics.widthPixels
        // Body height is 40% of screen width, truncated to an Int: 1080 px wide gives 432.
        binding.mainBody.layoutParams.height = (widthPixels * 0.4).toInt()
        lifecycleScope.launch(Dispatchers.Main) {
            // Any mode other than MODE_NIGHT_YES, including follow-system, shows the switch
            // unchecked with the light-mode label.
            val isDarkMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
            // Views are only touched on the main thread
            binding.switchDarkMode.post {
                binding.switchDarkMode.isChecked = isDarkMode
                binding.switchDarkMode.text = if (isDarkMode) getString(R.string.dark_mode) else getString(R.string.light_mode)
            }
        }

    }

}
