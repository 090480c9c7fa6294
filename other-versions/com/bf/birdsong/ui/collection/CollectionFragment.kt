/*
 * Shows the user's collections as a list of recent items above a pager of collections and
 * favorites, all read from an activity-scoped view model. setupAdapters builds both adapters from
 * that data, and loadData later reassigns and refreshes them, collections first and favorites
 * second. Clicks from the list and the pager both reach openCollectionDetail or openResult. These
 * store the chosen item in the shared view model before navigating, so the next screen reads it
 * from there. The main view model's events channel is replaced when the view is created and on
 * each start, and cancelled on each stop.
 */
package com.bf.birdsong.ui.collection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavOptions
import backhandler.handleBackPress
import clickutil.setSafeClickListener
import collectionlist.CollectionAdapter
import collectionpager.CollectionClickListener
import collectionpager.CollectionPagerAdapter
import com.bf.birdsong.R
import databinding.CollectionBinding
import decoration.SpacingDecoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import lifecycleutil.launchOnState
import model.Bird
import model.CollectionDetails
import shared.SharedFragment
import viewmodels.CollectionViewModel

class CollectionFragment : SharedFragment<CollectionBinding>(CollectionBinding::inflate), CollectionClickListener {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same collections and
     * favorites.
     */
    val viewModel: CollectionViewModel by activityViewModels()
    /**
     * Null until setupAdapters runs; loadCollections and onResume skip their refresh through the
     * safe call while it is null.
     */
    var collectionAdapter: CollectionAdapter? = null
    var pagerAdapter: CollectionPagerAdapter? = null

    override fun setupToolbar() {
        val toolbar = mainActivity().getToolbar()
        toolbar.setNavigationIcon(R.drawable.ic_setting)
        toolbar.setNavigationOnClickListener {
            mainActivity().openSettings()
        }
        mainActivity().setToolbarTitle(getString(R.string.collection))
    }

    override fun setupListeners() {
        // Back on this screen closes the whole activity instead of popping the back stack.
        handleBackPress(mainActivity()) {
            mainActivity().finish()
        }

        binding.pager.setupListener(binding.viewPager)

        binding.seeAll.setSafeClickListener {
            // Jumps the pager back to its first page.
            binding.viewPager.currentItem = 0
        }
    }

    override fun loadData() {
        // Each load suspends until its own launch finishes, so the favorites refresh always
        // follows the collections refresh.
        lifecycleScope.launch {
            loadCollections()
            loadFavorites()
        }
    }

    override fun setupAdapters() {
        // Handler for the recent-items list; pager clicks come back through the
        // CollectionClickListener methods instead.
        val onItemClick = { collection: CollectionDetails ->
            openCollectionDetail(collection)
        }
        //
        collectionAdapter = CollectionAdapter(viewModel.recentItems(), onItemClick)
        //
        pagerAdapter = CollectionPagerAdapter(this, viewModel.collections, viewModel.favorites, this)
        //
        binding.run {
            // Fixes the scroll content to the full screen height in pixels.
            scrollContent.layoutParams.height = resources.displayMetrics.heightPixels
            //
            recycler.run {
                setHasFixedSize(true)
                addItemDecoration(SpacingDecoration(resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._5sdp), 1))
                adapter = collectionAdapter
            }
            //
            viewPager.run {
                isUserInputEnabled = true
                // Keeps two pages on each side of the current one alive, so nearby pages are not
                // recreated when swiping.
                offscreenPageLimit = 2
                adapter = pagerAdapter
            }
        }
    }

    private suspend fun loadCollections() {
        // The updates run in their own job and the caller joins it, so loadData waits until the
        // adapters are refreshed; notifyDataSetChanged redraws every row.
        val job = lifecycleScope.launch {
            collectionAdapter?.apply {
                items = viewModel.recentItems()
                notifyDataSetChanged()
            }
            pagerAdapter?.apply {
                collections = viewModel.collections
                notifyDataSetChanged()
            }
        }
        job.invokeOnCompletion { job.cancel() }
        job.join()
    }

    private suspend fun loadFavorites() {
        val job = lifecycleScope.launch {
            pagerAdapter?.apply {
                favorites = viewModel.favorites
                notifyDataSetChanged()
            }
        }
        job.invokeOnCompletion { job.cancel() }
        job.join()
    }

    override fun openCollectionDetail(collection: CollectionDetails) {
        // The detail screen reads the collection from the shared view model, so it must be set
        // before navigating.
        sharedViewModel().collection = collection
        val directions = ActionOnlyNavDirections(R.id.action_collectionFragment_to_collectionDetailFragment)
        safeNavigate(currentDestinationId(), directions = directions)
    }

    override fun openResult(bird: Bird) {
        sharedViewModel().bird = bird
        // The result screen slides in from the right and slides back out on pop, while this screen
        // fades out and back in.
        safeNavigate(
            currentDestinationId(),
            R.id.resultFragment,
            navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.fade_out)
                .setPopEnterAnim(R.anim.fade_in)
                .setPopExitAnim(R.anim.slide_out_right)
                .build()
        )
    }

    override fun onResume() {
        super.onResume()
        // Redraws the recent list on every resume on the main thread, so changes made on other
        // screens show up.
        launchOnState(Lifecycle.State.RESUMED, Dispatchers.Main) {
            collectionAdapter?.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStop cancels the events channel, so a screen that starts again without a new view
        // gets a fresh one here.
        mainViewModel().events = Channel()
        binding.viewPager.invalidate()
    }

    override fun onStop() {
        // The events channel is closed when the screen stops and a fresh one is set in onStart,
        // so a returning screen gets a new channel.
        mainViewModel().events.cancel()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A channel that has been cancelled cannot be reused, so each new view gets a fresh
        // rendezvous channel.
        mainViewModel().events = Channel()
    }
}
