/*
 * Shows a grid of birds taken from the shared view model, with every selection flag cleared, and
 * opens a bird's detail screen when one is tapped. Typing in the search box passes the text to the
 * adapter's filter on every change, and the scroll offset is kept in the fragment-scoped view
 * model until the view is destroyed. Rows are redrawn when ResultHelper's callback fires or when
 * the app view model's refreshLiveData emits. The listener and observer lambdas reach the adapter
 * through a null-safe call, so they do nothing until initView has created it.
 */
package com.bf.birdsong.ui.discover

import C.BackHelper
import G2.BaseListFragment
import H2.DiscoverViewModel
import H2.HistoryViewModel
import O3.Job
import P2.SpacingDecoration
import Q1.Bird
import Z1.DiscoverBinding
import android.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.bf.birdsong.R
import e2.DiscoverAdapter
import j2.DiscoverHelper
import r1.ResultHelper

class DiscoverFragment : BaseListFragment<DiscoverBinding>(DiscoverBinding::inflate) {
    val viewModel: DiscoverViewModel by viewModels()

    private val historyViewModel: HistoryViewModel by activityViewModels()

    var resultJob: Job? = null

    var adapter: DiscoverAdapter? = null

    var helper: DiscoverHelper? = null

    var searchJob: Job? = null

    /**
     * Updated on every text change and true for both a null and an empty query.
     */
    var isQueryEmpty = false

    override fun initListener() {
        BackHelper.handleBackPressed(this, requireActivity()) {
            parentFragmentManager.popBackStack()
        }
        val binding = binding!!
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            viewModel.scrollPosition = scrollY
        }
        val search = binding.searchView
        // The search view's selected state follows its focus, turning on when it gains focus and
        // off when it loses it.
        search.setOnQueryTextFocusChangeListener { _, hasFocus ->
            search.isSelected = hasFocus
        }
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                search.clearFocus()
                // Returning true marks the submit as handled; filtering has already run as each
                // character was typed, so submit only drops focus.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                isQueryEmpty = newText.isNullOrEmpty()
                // A null query is passed as "", so clearing the box filters with an empty string.
                adapter?.filter(newText.orEmpty())
                return true
            }
        })
    }

    override fun initObserver() {
        ResultHelper.listen(this) {
            adapter?.notifyDataSetChanged()
        }
        val binding = binding!!
        appViewModel().refreshLiveData.observe(viewLifecycleOwner) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun initView() {
        // toMutableList copies only the list, so the Bird objects are shared and clearing
        // isSelected below also changes the items held by the shared view model.
        val list = sharedViewModel().items.toMutableList()
        // Every bird starts out unselected on this screen.
        list.forEach { it.isSelected = false }
        viewModel.birds = list

        val binding = binding!!
        adapter = DiscoverAdapter(viewModel.birds as ArrayList<Bird>) {
            // A tapped bird is handed to the main activity to open its detail screen.
            mainActivity().openBirdDetail(it)
        }
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)
        val spacingInPixels = recyclerView.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._5sdp)
        recyclerView.addItemDecoration(SpacingDecoration(spacingInPixels, 2))
        recyclerView.adapter = adapter
    }

    override fun initToolbar() {
        mainActivity().toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        mainActivity().setToolbarTitle(getString(R.string.discover_title))
    }

    override fun onDestroyView() {
        // Cleared before super so the stored offset does not outlive this view.
        viewModel.scrollPosition = 0
        super.onDestroyView()
    }
}
