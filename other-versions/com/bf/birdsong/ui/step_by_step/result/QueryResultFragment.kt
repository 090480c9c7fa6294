/*
 * Lists birds from sharedViewModel.collectionBirds in a RecyclerView with grid spacing, and wires
 * the search field to a SearchQueryListener built on this fragment. Tapping an item opens the bird
 * detail screen. System back and the toolbar's navigation icon pop the back stack. The loading
 * indicator is hidden when the view is set up.
 */
package com.bf.birdsong.ui.step_by_step.result

import adapter.CollectionAdapter
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import com.bf.birdsong.R
import com.intuit.sdp.R as SdpR
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentQueryResultBinding
import decoration.GridSpacingItemDecoration
import result.SearchQueryListener
import util.handleBackPressed

@AndroidEntryPoint
class QueryResultFragment : BaseFragment<FragmentQueryResultBinding>(FragmentQueryResultBinding::inflate) {

    /**
     * Assigned in initView; being lateinit, reading it before that throws.
     */
    lateinit var adapter: CollectionAdapter

    override fun initListener() {
        handleBackPressed(requireActivity()) { findNavController().popBackStack() }
        binding.run {
            val queryListener = SearchQueryListener(this@QueryResultFragment)
            searchView.setOnQueryTextListener(queryListener)
        }
    }

    override fun initObserver() {}

    override fun initToolbar() {
        mainActivity().setBarsVisible(show = true, isBottom = false)
        mainActivity().toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
    }

    override fun initView() {
        // A null collectionBirds becomes an empty list, so the list starts empty instead of
        // failing.
        adapter = CollectionAdapter(sharedViewModel.collectionBirds ?: emptyList(), { findNavController().navigate(R.id.birdDetailFragment) }, 1)
        binding.run {
            icLoading.isVisible = false
            recyclerView.run {
                layoutParams.height = resources.displayMetrics.heightPixels
                setHasFixedSize(true)
                // Spacing is the 5sdp dimension converted to pixels, passed with 2.
                val itemDecoration = GridSpacingItemDecoration(resources.getDimensionPixelSize(SdpR.dimen._5sdp), 2)
                addItemDecoration(itemDecoration)
                // Inside run, a bare adapter means the RecyclerView's own property, so the right
                // side names the fragment's field explicitly.
                adapter = this@QueryResultFragment.adapter
            }
        }
    }

}
