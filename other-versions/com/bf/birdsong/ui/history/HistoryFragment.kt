/*
 * Shows the saved history from the activity-scoped HistoryViewModel as a grid, with swipe gestures
 * on rows and an empty-state layout when nothing is stored. The toolbar's action button toggles
 * selection mode. Entering it detaches the swipe helper and fades in the select-all layout, and
 * leaving it reattaches the helper and fades that layout out. Select-all copies every item into
 * the adapter's selection, and the delete button removes the selected items, rechecks whether the
 * list is empty and leaves selection mode. selectionMode and itemTouchHelper are the state that
 * updateSelectionMode reads, so initView must have stored the helper before the mode is toggled.
 */
package com.bf.birdsong.ui.history

import C.BackHelper
import H2.HistoryViewModel
import P2.SpacingDecoration
import Z1.CollectionDetailBinding
import android.graphics.Color
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import b2.BaseFragment
import c2.SwipeCallback
import com.bf.birdsong.R
import f2.CollectionDetailAdapter
import s4.ClickHelper

class HistoryFragment : BaseFragment<CollectionDetailBinding>(CollectionDetailBinding::inflate) {

    /**
     * Scoped to the activity, so the same instance is shared with any other fragment of that
     * activity that uses activityViewModels.
     */
    val viewModel: HistoryViewModel by activityViewModels()

    var adapter: CollectionDetailAdapter? = null

    var selectionMode = false

    var itemTouchHelper: ItemTouchHelper? = null

    override fun initView() {
        val binding = binding!!
        val list = viewModel.getHistoryList()
        adapter = CollectionDetailAdapter().apply {
            items = list
            // Selection starts empty each time the view is built.
            selectedItems = ArrayList()
            listener = { mainActivity().openHistory(it) }
        }
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)

        val spacingInPixels = recyclerView.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._5sdp)
        recyclerView.addItemDecoration(SpacingDecoration(spacingInPixels, 2))

        val animator = recyclerView.itemAnimator
        // A zero change duration means rows rebound by notifyDataSetChanged, such as on selection
        // changes, update with no change animation.
        animator?.changeDuration = 0
        val callback = SwipeCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        // Kept in a field so updateSelectionMode can detach and reattach it later.
        this.itemTouchHelper = itemTouchHelper
        itemTouchHelper.attachToRecyclerView(recyclerView)

        recyclerView.adapter = adapter

        val noItemLayout = binding.noItemLayout

        val noItemString = getString(R.string.no_history)
        val addHistory = getString(R.string.add_history)
        val connectInternet = getString(R.string.add_history)
        noItemLayout.setTexts(noItemString, addHistory, connectInternet)
        noItemLayout.binding.btnAction.isVisible = false

        // Emptiness is checked while the view is set up, and again after each delete.
        noItemLayout.isVisible = viewModel.getHistoryList().isEmpty()

        noItemLayout.setListener {
            mainActivity().openDiscover()
        }
    }

    override fun initListener() {
        BackHelper.handleBackPressed(this, requireActivity()) {
            parentFragmentManager.popBackStack()
        }

        ClickHelper.setSafeClickListener(binding!!.selectedLayout) {
            adapter?.let {
                // Selects all rows with a new list holding the same items, so with 3 items all 3
                // become selected while items itself stays a separate list.
                it.selectedItems = ArrayList(it.items)
                it.notifyDataSetChanged()
            }
        }

        ClickHelper.setSafeClickListener(binding!!.btnDel) {
            // With no adapter, an empty list is passed and nothing is selected for deletion.
            viewModel.deleteHistory(adapter?.selectedItems.orEmpty())
            // The history is queried again so the empty-state layout shows once the last entries
            // are gone.
            binding!!.noItemLayout.isVisible = viewModel.getHistoryList().isEmpty()
            selectionMode = false
            updateSelectionMode()
        }
    }

    override fun initToolbar() {
        mainActivity().setToolbarTitle(getString(R.string.history))
        mainActivity().setButtonText("Select")
        mainActivity().binding.tvAction.setTextColor(Color.parseColor("#8033145f"))
        mainActivity().setButtonAction {
            // Each tap flips the mode, and updateSelectionMode applies it to the toolbar text,
            // swipe helper, adapter and select-all layout.
            selectionMode = !selectionMode
            updateSelectionMode()
        }
        mainActivity().toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        mainActivity().setBarsVisible(showToolbar = true, fullWidth = false)
    }

    override fun initObserver() { }

    fun updateSelectionMode() {
        // Swiping is disabled while items are being selected.
        if (selectionMode) {
            mainActivity().setButtonText("Cancel")
            // Passing null to attachToRecyclerView detaches the helper, which disables swiping
            // while items are being selected.
            itemTouchHelper?.attachToRecyclerView(null)
        } else {
            mainActivity().setButtonText("Select")
            itemTouchHelper?.attachToRecyclerView(binding!!.recyclerView)
        }

        adapter?.let {
            // The adapter must know the mode before the full rebind so every row redraws in the
            // matching state.
            it.isSelectMode = selectionMode
            it.notifyDataSetChanged()
        }
        if (selectionMode) {
            binding!!.selectedLayout.animate().alpha(1.0f)
                .withEndAction {
                    // The layout becomes clickable only after the 500 ms fade-in ends, and binding
                    // is read null-safely because the view may be gone by then.
                    binding?.selectedLayout?.isEnabled = true
                }
                .setDuration(500L)
                .start()
        } else {
            binding!!.selectedLayout.animate().alpha(0.0f)
                .setDuration(500L)
                .withEndAction {
                    // Stays enabled during the 500 ms fade-out and is disabled only when it
                    // finishes.
                    binding?.selectedLayout?.isEnabled = false
                }
                .start()
        }
    }
}
