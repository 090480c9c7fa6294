/*
 * Inflates the binding in onCreateView, then wires the pager and button in onViewCreated, which
 * depends on the binding already being set.
 */
package com.example.birdsong.ui.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.birdsong.databinding.OnboardingFragmentBinding

/**
 * Onboarding screen whose content lives entirely in a paged adapter; the continue button walks
 * through the pages and leaves for home from the last one.
 */
class OnBoardingFragment : Fragment() {

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: OnboardingFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustLayout()
    }

    private fun adjustLayout() {
        // The button handler reads this same adapter's itemCount, so it always matches the pager's
        // contents.
        val adapter = OnBoardingAdapter(this)
        binding.pager.adapter = adapter

        binding.btContinue.setOnClickListener {
            // With 3 pages, index 0 moves to 1; at index 2, next is 3, which is not below 3, so
            // the handler navigates home instead.
            val next = binding.pager.currentItem + 1
            if (next < adapter.itemCount) {
                binding.pager.currentItem = next
            } else {
                findNavController().navigate(OnBoardingFragmentDirections.actionOnBoardingFragmentToHomeFragment())
            }
        }
    }
}
