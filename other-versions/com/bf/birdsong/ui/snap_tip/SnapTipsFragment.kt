/*
 * Shows camera snap tips; system back, the Done button and the toolbar's navigation icon each pop
 * the back stack, and the toolbar gets the snap-tips title.
 */
package com.bf.birdsong.ui.snap_tip

import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.bf.birdsong.R
import databinding.FragmentSnapTipsBinding
import extension.onSingleClick
import util.handleBackPressed

class SnapTipsFragment : BaseFragment<FragmentSnapTipsBinding>(FragmentSnapTipsBinding::inflate) {

    override fun initListener() {
        // The back handler is registered on requireActivity() rather than mainActivity().
        handleBackPressed(requireActivity()) { findNavController().popBackStack() }
        binding.btnDone.onSingleClick { findNavController().popBackStack() }
    }

    override fun initObserver() {}

    override fun initToolbar() {
        mainActivity().setToolbarTitle(getString(R.string.camera_snap_tips))
        mainActivity().toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        mainActivity().setBarsVisible(show = true, isBottom = false)
    }

    override fun initView() {
        // Only requires the view binding to be present
        binding
    }

}
