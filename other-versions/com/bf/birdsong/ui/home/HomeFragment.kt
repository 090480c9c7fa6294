/*
 * Builds the home screen: it makes home the start of the navigation graph, wires the feature
 * buttons and the settings and pro toolbar actions to navigation, and shows a playlist of birds in
 * a RecyclerView. The fragment and its PlaylistAdapter share one MediaPlayer.
 * setupRecyclerPlaylist creates the first player and gives it to the adapter. onStop stops,
 * releases and nulls the player and resets the adapter's playing UI. onResume then creates a new
 * player and hands it over, so the adapter never keeps a released player across a stop.
 */
package com.bf.birdsong.ui.home

import O3.I_2

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import base.BaseMainFragment

import coil.load

import com.bf.birdsong.R

import common.handleBackPress

import databinding.FragmentHomeBinding

import decoration.TopSpaceDecoration

import extensions.click

import helpers.runWhenState

import kotlinx.coroutines.launch

import playlist.PlaylistAdapter

class HomeFragment :
    BaseMainFragment<FragmentHomeBinding>(4) {

    /**
     * Null only between onStop and the next onResume; the adapter holds the same reference.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var playlistAdapter: PlaylistAdapter? = null
    private var proIconSet = false

    override fun initViews() {
        setupRecyclerPlaylist()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Makes home the start destination of the current graph before the view is inflated.
        navigator().currentGraph().setStartDestination(R.id.homeFragment)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Null here means onStop released the player, so a new one is made and passed on; on first
        // resume the player from setupRecyclerPlaylist is reused.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
            playlistAdapter?.mediaPlayer = mediaPlayer
        }
        // Redraws the rows so the reset play state from onStop is shown.
        lifecycleScope.launch {
            playlistAdapter?.notifyDataSetChanged()
        }
    }

    override fun onStop() {
        // The player is stopped before release and then nulled so no later call reaches a released
        // instance.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        // Reset the adapter's playing state
        playlistAdapter?.let { adapter ->
            adapter.chronometer?.stop()
            // The tick listener is replaced with an empty one so a stale chronometer no longer
            // updates row views.
            adapter.chronometer?.setOnChronometerTickListener { }
            adapter.chronometer = null
            adapter.playingView?.visibility = View.GONE
            adapter.playButton?.load(R.drawable.ic_play)
        }
        mainActivity().analytic(false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is set up only once the lifecycle has reached STARTED.
        runWhenState(
            this,
            Lifecycle.State.STARTED,
            I_2.b
        ) {
            initToolbar()
        }
    }

    override fun initListeners() {
        // Back on home closes the activity instead of popping the stack.
        handleBackPress(this, mainActivity()) {
            requireActivity().finish()
        }
        binding.apply {
            this.btnPhoto.click { view -> photoDetection(view) }
            this.btnSound.click { view -> soundDetection(view) }
            this.btnSearch.click { view -> searchBirds(view) }
            this.btnCollection.click { view -> myCollection(view) }
            this.btnGuide.click { view -> loadLocalWebHtml(view) }
        }
    }

    override fun initObservers() {
        // Both observers ignore the value and just redraw the list, since the rows depend on price
        // and bird data.
        mainActivity().priceYearly.observe(viewLifecycleOwner) { _ ->
            playlistAdapter?.notifyDataSetChanged()
        }

        birdViewModel().allSoundBirds.observe(viewLifecycleOwner) { _ ->
            playlistAdapter?.notifyDataSetChanged()
        }
    }

    override fun initToolbar() {
        mainActivity().toolbar.apply {
            setNavigationIcon(R.drawable.ic_setting)
            setNavigationOnClickListener { _ ->
                navPush(HomeFragmentDirections.actionHomeFragmentToSettingFragment())
            }
        }

        // Pro icon and its click action
        if (!proIconSet) {
            // The pro drawable may be null; then only the click action that opens the purchase
            // screen is set.
            val pro = ResourcesCompat.getDrawable(
                resources,
                R.drawable.ic_pro,
                null
            )
            pro?.let {
                mainActivity().showProIcon(it)
            }
            mainActivity().showIapView {
                navPush(HomeFragmentDirections.actionHomeFragmentToIapFragment())
            }
        }
    }

    private fun setupRecyclerPlaylist() {
        // This first player is kept in mediaPlayer, so onResume does not create a second one.
        val player = MediaPlayer()
        mediaPlayer = player
        playlistAdapter = PlaylistAdapter({ _ -> }, player)

        mainActivity().analytic(true)

        // Calculate dimensions programmatically
        binding.cardMyCollection.layoutParams.apply {
            // The card is the screen width less one margin, and its height is 60% of the width; at
            // 1080px with a 20px margin that gives 1060 by 648.
            val margin = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp)
            width = resources.displayMetrics.widthPixels - (margin)
            height = (resources.displayMetrics.widthPixels * 0.6).toInt()
        }
        binding.cardSearch.layoutParams.apply {
            val margin = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp)
            width = resources.displayMetrics.widthPixels -(margin )
            height = (resources.displayMetrics.widthPixels * 0.6).toInt()
        }
        // With three or more birds, the second and third ones are left out
        playlistAdapter?.items =
            if (appData().birds.isNotEmpty() && appData().birds.size >= 3) {
                // Index 1 and 2 are dropped, so [a, b, c, d] becomes [a, d]; fewer than three
                // birds gives an empty list.
                appData().birds.filterIndexed { index, _ -> index != 1 && index != 2 }
            } else {
                emptyList()
            }
        binding.rvPlaylist.apply {
            setHasFixedSize(true)
            addItemDecoration(
                TopSpaceDecoration(
                    resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._8sdp),
                    1
                )
            )
            adapter = playlistAdapter
        }
    }
}
