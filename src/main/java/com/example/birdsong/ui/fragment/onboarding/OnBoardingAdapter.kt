/*
 * Builds a fresh page fragment whenever the pager asks for a position; FragmentStateAdapter keeps
 * the created pages and restores them.
 */
package com.example.birdsong.ui.fragment.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The three onboarding pages, in order.
 */
class OnBoardingAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 3

    /**
     * Position 0 maps to the first page and 1 to the second; every other position, such as 2, gets
     * Page3Fragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> Page1Fragment()
        1 -> Page2Fragment()
        else -> Page3Fragment()
    }
}
