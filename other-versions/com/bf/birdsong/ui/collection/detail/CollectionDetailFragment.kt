/*
 * Lists the birds of the collection held in the shared view model, showing each bird id only once.
 * Tapping a bird stores it in the shared view model and opens the result screen. Swipes on a row
 * are handled by SwipeCallback on the same adapter. onResume rebuilds the list from the shared
 * view model, so changes made elsewhere appear, and it toggles the empty-state view. The toolbar
 * shows an add button that opens the scan screen, and takes its title from the collection.
 */
package com.bf.birdsong.ui.collection.detail

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import backhandler.handleBackPress
import collectiondetail.CollectionDetailAdapter
import com.bf.birdsong.R
import databinding.CollectionDetailBinding
import decoration.SpacingDecoration
import model.Bird
import shared.SharedFragment
import swipe.SwipeCallback

class CollectionDetailFragment : SharedFragment<CollectionDetailBinding>(CollectionDetailBinding::inflate) {
    var items = arrayListOf<Bird>()
    var adapter: CollectionDetailAdapter? = null

    override fun setupToolbar() {
        ResourcesCompat.getDrawable(resources, R.drawable.ic_btn_add, null)
        mainActivity().binding.btAdd.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                mainActivity().openScanScreen()
            }
        }
        // Default title, replaced just below when the collection has a title.
        mainActivity().setToolbarTitle("Collection")
        //
        sharedViewModel().collection?.info?.title?.let {
            mainActivity().setToolbarTitle(it)
        }
        //
        mainActivity().getToolbar().setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun loadData() {

    }

    override fun setupAdapters() {
        // Duplicate birds (same id) are shown only once
        items = sharedViewModel().collection?.birds.orEmpty().distinctBy { it.id }.toMutableList() as ArrayList<Bird>
        //
        binding.run {
            // Kept in a field so onResume can swap in new items; the click stores the bird first
            // because the result screen reads it from the shared view model.
            this@CollectionDetailFragment.adapter = CollectionDetailAdapter(items) { bird ->
                sharedViewModel().bird = bird
                safeNavigate(currentDestinationId(), R.id.resultFragment)
            }
            //
            recycler.run {
                setHasFixedSize(true)
                addItemDecoration(
                    SpacingDecoration(
                        resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._5sdp),
                        2
                    )
                )
                //
                ItemTouchHelper(SwipeCallback(this@CollectionDetailFragment.adapter)).attachToRecyclerView(this)
                //
                setAdapter(
                    this@CollectionDetailFragment.adapter
                )
            }
            //
            noItem.isVisible =
                sharedViewModel().collection?.birds?.isEmpty() == true
            // The empty-state view's action goes back to the previous screen.
            noItem.setListener {
                findNavController().popBackStack()
            }
        }
    }

    override fun setupListeners() {
        // Back pops this screen instead of using the default handling.
        handleBackPress(requireActivity()) { findNavController().popBackStack() }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt with the same rule as setupAdapters: birds with ids 1, 1 and 2 give two rows.
        items = sharedViewModel().collection?.birds.orEmpty().distinctBy { it.id }.toMutableList() as ArrayList<Bird>
        adapter?.apply {
            items = this@CollectionDetailFragment.items
            notifyDataSetChanged()
        }
        binding.run {
            // A deduplicated list is empty exactly when the raw list is, so this matches the check
            // made in setupAdapters.
            if (items.isNotEmpty()) noItem.isGone = true else noItem.isVisible = true
        }
    }
}
