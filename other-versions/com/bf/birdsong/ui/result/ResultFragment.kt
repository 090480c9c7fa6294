/*
 * Shows one bird record with its sound recordings and plays them. setupViews picks the record,
 * which is the view model's selected bird if there is one and otherwise the first entry of its
 * results, kept in currentRecord. It fills the name, the description and a common-name subtitle,
 * then splits the record's h text into lines, one track per line. The first track drives the fixed
 * soundItem, and each later line becomes an inflated, hidden item whose id goes into soundViewIds
 * so the view-more click can reveal it. Every play button calls togglePlayback, which shares one
 * MediaPlayer among all items; onDestroyView resets that player and onDestroy releases it.
 */
package com.bf.birdsong.ui.result

import base.BaseFragment

import viewmodel.BirdViewModel

import model.Bird

import databinding.FragmentResultBinding
import databinding.ItemSoundBinding

import android.media.MediaPlayer
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import audio.AudioState

import coil.load

import com.bf.birdsong.R

import kotlinx.coroutines.launch

import navigation.handleBackPressed

import player.Track

import utils.runSafely
import utils.showToast

import views.setOnClick

import java.io.IOException
import java.util.regex.Pattern

/**
 * Layout views are reached through the base class's binding, which setupListeners and setupViews
 * cast to FragmentResultBinding.
 */
class ResultFragment : BaseFragment(6) {
    /**
     * Scoped to the activity, so results and selectedBird set elsewhere in the same activity are
     * read here.
     */
    private val viewModel: BirdViewModel by activityViewModels()
    private var primaryTrack: Track? = null
    private var secondaryTrack: Track? = null

    /**
     * Kept across setupViews calls. The results path fills it only while it is null, so the record
     * chosen first stays shown when the view is rebuilt, and a selected bird replaces it.
     */
    private var currentRecord: Bird? = null

    /**
     * True from the start of an async prepare until the prepared listener runs, so taps on the
     * loading item are ignored rather than calling start on a player that is not prepared.
     */
    private var hasPendingLoad = false
    private var loadStarted = false
    /**
     * Set by the catch block and the error listener; cleared each time a new load starts.
     */
    private var loadFailed=false
    private var audioState: AudioState? = null
    /**
     * Milliseconds the chronometer had counted when paused, used to continue the count on resume.
     */
    private var pausedElapsed = 0L

    /**
     * Created with the fragment and released only in onDestroy, so it outlives each view.
     */
    private val mediaPlayer =MediaPlayer()
    /**
     * Generated ids of the hidden extra sound items, used by the view-more click.
     */
    private val soundViewIds = mutableListOf<Int>()
    // The sound item whose track is loaded in mediaPlayer
    private var loadedItem: ItemSoundBinding? = null

    /**
     * One MediaPlayer, one pausedElapsed and one loadStarted flag serve every sound item. Taps on
     * the item whose track is loaded pause or resume it; a tap on another item loads its track.
     */
    fun togglePlayback(itemBinding: ItemSoundBinding, track: String) {
        val btnPlayResult = itemBinding.btnPlay
        val chronoRecord = itemBinding.chronoRecord
        // Pause happens only when the tapped item owns the player. If the player is playing
        // another item's track, the tap falls through and loads this item's track.
        if (mediaPlayer.isPlaying && itemBinding == loadedItem) {
            mediaPlayer.pause()
            // Example: pausing when elapsedRealtime is 500,000 and the base is 488,000 stores
            // 12,000.
            pausedElapsed = SystemClock.elapsedRealtime() - chronoRecord.base
            chronoRecord.stop()
            btnPlayResult.load(R.drawable.ic_play_tint)
        } else {
            // A tap does nothing while loadStarted and loadFailed are both set, or while the track
            // is still preparing. The catch block and the error listener clear loadStarted, so
            // the next tap loads the track again.
            if (loadStarted && itemBinding == loadedItem) {
                if(loadFailed || hasPendingLoad)return
                mediaPlayer.start()
                // Continuing that example, resuming at 600,000 sets the base to 588,000, so the
                // chronometer shows 12 s again and counts on from there.
                chronoRecord.setBase(SystemClock.elapsedRealtime() - pausedElapsed)
                chronoRecord.start()
                btnPlayResult.load(R.drawable.ic_pause)
            } else {
                // The item that held the player is stopped and shown as not playing.
                loadedItem?.let { previous ->
                    previous.chronoRecord.stop()
                    previous.icLoading.visibility = View.GONE
                    previous.btnPlay.load(R.drawable.ic_play_tint)
                }
                // Ownership moves to this item before loading, so the next tap on it takes the
                // pause or resume path instead of loading again.
                loadedItem = itemBinding
                loadStarted = true
                loadFailed=false
                hasPendingLoad = true
                itemBinding.icLoading.visibility = View.VISIBLE
                // Returns the player to idle, which setDataSource needs whenever a previous track
                // was set.
                mediaPlayer.reset()

                try {
                    mediaPlayer.setDataSource(track)
                    // Returns at once; playback starts in the prepared listener.
                    mediaPlayer.prepareAsync()

                } catch (e: IOException) {
                    Log.e("AUDIO", "Error setting data source: ${e.message}", e)
                    context?.let { ctx -> showToast(ctx, "Failed to load audio") }

                    itemBinding.icLoading.visibility = View.GONE
                    loadStarted = false
                    loadFailed=true
                    return
                }
                // The listeners are set again on every load and close over this item's views, so
                // their callbacks update the item that started the load.
                mediaPlayer.setOnPreparedListener {
                    hasPendingLoad = false
                    mediaPlayer.start()
                    itemBinding.icLoading.visibility = View.GONE
                    // Base set to now, so the count starts at zero for a fresh track.
                    chronoRecord.setBase(SystemClock.elapsedRealtime())
                    chronoRecord.start()
                    btnPlayResult.load(R.drawable.ic_pause)
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                mediaPlayer.setOnErrorListener { _, _, _ ->
                    itemBinding.icLoading.visibility = View.GONE
                    loadStarted = false
                    loadFailed = true
                    btnPlayResult.load(R.drawable.ic_play_tint)
                    true
                }

                // loadStarted stays true here, so the next tap on this item calls start, and
                // MediaPlayer replays a completed track from its beginning; pausedElapsed of 0
                // makes the chronometer start from zero again.
                mediaPlayer.setOnCompletionListener {
                    chronoRecord.stop()
                    pausedElapsed = 0L
                    btnPlayResult.load(R.drawable.ic_play_tint)
                }
            }
        }
    }

    override fun onDestroyView() {
        // The view model is reset before playback stops. The player is a property of the
        // fragment, not of the view, so it only returns to idle here for a recreated view to load
        // into again, and is released in onDestroy.
        viewModel.reset()
        mediaPlayer.reset()
        // A tap in a recreated view never matches null, so it takes the load branch instead of
        // resuming.
        loadedItem = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runSafely(this) { mainActivity().setBarsVisible(true, false) }
    }

    override fun setupListeners() {
        // Back press pops the back stack, as does the toolbar navigation icon in setupToolbar.
        handleBackPressed(this, requireActivity()) { parentFragmentManager.popBackStack() }
        with(binding!! as FragmentResultBinding) {
            viewMore.setOnClick {
                // The extra sound items are added hidden; show them on demand
                soundViewIds.forEach { viewId -> root.findViewById<View>(viewId)?.visibility = View.VISIBLE }
                viewMore.visibility = View.GONE
            }
            btnWiki.setOnClick { lWiki.visibility = View.VISIBLE }
            // The click only disables the button.
            btnAdd.setOnClick { btnAdd.isEnabled = false }
        }
    }

    override fun observeData() {
        lifecycleScope.launch {
        }
    }

    override fun setupToolbar() {
        mainActivity().toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        mainActivity().setToolbarTitle(getString(R.string.result))
        mainActivity().setBarsVisible(true, false)
    }

    override fun setupViews() {
        with(binding!! as FragmentResultBinding) {
            val screenWidth = resources.displayMetrics.widthPixels
            // The media area's height is 77% of the screen width; for 1080 px that is 831 px after
            // truncation.
            mediaLayout.layoutParams.height = (screenWidth * .77).toInt()
            val resultList = viewModel.results
            // With a selected bird this block is skipped, so only that bird's record is shown.
            if (resultList != null && viewModel.selectedBird == null) {
                // An existing record is kept; otherwise the first result is used, or null for an
                // empty list.
                currentRecord = if (currentRecord == null) resultList.firstOrNull()
                else currentRecord
                recordName.text = currentRecord?.i
                descResult.text = "No description available"
                currentRecord?.let { currentRecord ->
                    val description = currentRecord.d
                    if (!description.isNullOrEmpty()) descResult.text = description
                }
                if (currentRecord?.j != null) {
                    tvResultSubtitle.text =
                        getString(R.string.common_name, currentRecord?.j)
                } else currentRecord?.let {
                    // With j null, the subtitle comes from the first parenthesised text in d. For
                    // example, "a bird (Example name) of woods" gives "Example name". A null d
                    // leaves the subtitle untouched, and a d with no parentheses sets it with an
                    // empty name.
                    val regexString =
                        "\\(([^)]+)\\)" // Regular expression to match what is inside parentheses
                    val pattern = Pattern.compile(regexString)
                    val matcher =
                        it.d?.let { description -> pattern.matcher(description) }
                    if (matcher != null) {
                        // find stops at the first match, and group 1 excludes the parentheses
                        // themselves.
                        val commonName = if (matcher.find()) matcher.group(1) else null
                        tvResultSubtitle.text =
                            getString(R.string.common_name, commonName ?: "")
                    }
                }
                // Both null and empty h hide the feed and the view-more control, and show the
                // no-data layout.
                if (currentRecord?.h.isNullOrEmpty()) {
                    recordFeed.visibility = View.GONE
                    viewMore.visibility = View.GONE
                    lNoData.visibility = View.VISIBLE
                }

                // load sound file and insert data
                val raw = currentRecord?.h
                val sounds = if (raw != null) {
                    // lines() splits on \n, \r\n and \r. An empty h still gives one empty line, so
                    // the first item gets a listener with an empty track string.
                    raw.lines()
                } else null
                if (sounds != null) {
                    soundItem.tvId.text =
                        getString(R.string.sound_index, "1")
                    val playResultLParams =
                        soundItem.btnPlay.layoutParams
                    // 10% of the width, for example 108 px for 1080 px; the chronometer below is
                    // 648 by 75 px at that width.
                    val buttonSize = (screenWidth * .1).toInt()
                    playResultLParams.width = buttonSize
                    playResultLParams.height =
                        buttonSize

                    val icLoadingLParams =
                        soundItem.icLoading.layoutParams
                    icLoadingLParams.width = buttonSize
                    icLoadingLParams.height =
                        buttonSize


                    val recordLParams =
                        soundItem.chronoContainer.layoutParams
                    val chronoLength = (screenWidth * .6).toInt()
                    val chronoHeight = (screenWidth * .07).toInt()
                    recordLParams.width = chronoLength
                    recordLParams.height = chronoHeight


                    // The first line always goes to the fixed soundItem, which is numbered 1.
                    soundItem.btnPlay.setOnClick { togglePlayback(soundItem, sounds.first()) }

                    // A single track needs no view-more control; otherwise each further line gets
                    // its own item.
                    if (sounds.size == 1) viewMore.visibility = View.GONE else {
                        // load other sounds
                        sounds.asSequence().drop(1).forEachIndexed { position, sound ->
                            // Numbered after the fixed first item, from 2.
                            val index = position + 2
                            // Inflated with no parent, so the item is attached only by addView at
                            // the end of this iteration.
                            val itemBinding = ItemSoundBinding.bind(
                                layoutInflater.inflate(R.layout.item_sound, null, false)
                            )
                            val soundView = itemBinding.root
                            soundView.visibility = View.GONE
                            // A generated id keeps each item distinct, so the view-more click can
                            // find it.
                            soundView.id = View.generateViewId()
                            soundViewIds.add(soundView.id)
                            itemBinding.tvId.text = getString(R.string.sound_index, index.toString())

                            val playButton = itemBinding.btnPlay
                            val playResultLParams =
                                playButton.layoutParams
                            playResultLParams.width = buttonSize
                            playResultLParams.height = buttonSize

                            val chronoRecordLParams =
                                itemBinding.chronoContainer.layoutParams

                            chronoRecordLParams.width = chronoLength
                            chronoRecordLParams.height = chronoHeight

                            val icLoadingGoneLParams =
                                itemBinding.icLoading.layoutParams
                            icLoadingGoneLParams.width = buttonSize
                            icLoadingGoneLParams.height =
                                buttonSize
                            playButton.setOnClick { togglePlayback(itemBinding, sound) }
                            recordFeed.addView(soundView)
                        }
                    }
                }
                // Used here only to test for emptiness: the wiki layout shows for a non-empty
                // result list and hides for an empty one.
                val results = resultList as ArrayList<Bird>
                runSafely(this@ResultFragment) {
                    lWiki.visibility = if (results.isEmpty()) View.GONE else View.VISIBLE
                }
            }
            // A selected bird is the record shown, and the text views are set from it.
            var result: Bird? = viewModel.selectedBird

            // Runs whether or not the results block ran, and replaces currentRecord with the
            // selected bird.
            if (result != null) {
                currentRecord = result

                recordName.text = currentRecord?.i
                descResult.text = "No description available"

                currentRecord?.let { currentRecord ->
                    val description = currentRecord.d


                    if (!description.isNullOrEmpty()) descResult.text = description
                }
                // Both wiki layouts are hidden for a selected bird.
                lWiki.visibility = View.GONE
                noWikiData.visibility = View.GONE
                if (currentRecord?.j != null) {
                    tvResultSubtitle.text =
                        getString(R.string.common_name, currentRecord?.j)
                } else {
                    if (currentRecord != null) {
                        // Regular expression to match what is inside parentheses
                        val regexString = "\\(([^)]+)\\)"
                        val pattern = Pattern.compile(regexString)
                        val matcher = currentRecord?.d?.let { pattern.matcher(it) }

                        if (matcher != null) {
                            val commonName = if (matcher.find()) {
                                matcher.group(1) // Get the content inside parentheses
                            } else {
                                null
                            }

                            tvResultSubtitle.text =
                                getString(R.string.common_name, commonName ?: "")
                        }

                    }
                }

                // On this path only a null h hides the feed; an empty h leaves the feed shown, and
                // neither view-more nor the no-data layout is touched.
                if (currentRecord?.h == null) {
                    recordFeed.visibility = View.GONE
                }

                // load sound file and insert data
                val sounds = currentRecord?.h?.let { it.lines() }
                if (sounds != null) {
                    soundItem.tvId.text = getString(R.string.sound_index, "1")

                    val playResultLParams = soundItem.btnPlay.layoutParams
                    // Same sizing as above: 10%, 60% and 7% of the screen width.
                    val buttonSize = (screenWidth * .1).toInt()
                    playResultLParams.width = buttonSize
                    playResultLParams.height = buttonSize

                    val icLoadingResultLParams = soundItem.icLoading.layoutParams
                    icLoadingResultLParams.width = buttonSize
                    icLoadingResultLParams.height = buttonSize

                    val recordLParams = soundItem.chronoContainer.layoutParams
                    val chronoLength = (screenWidth * .6).toInt()
                    val chronoHeight = (screenWidth * .07).toInt()
                    recordLParams.width = chronoLength
                    recordLParams.height = chronoHeight

                    // The first track is bound to the fixed soundItem, numbered 1.
                    soundItem.btnPlay.setOnClick { togglePlayback(soundItem, sounds.first()) }

                    if (sounds.size == 1) viewMore.visibility = View.GONE else {
                        // As above, the lines after the first become extra hidden items,
                        // numbered from 2. Ids are collected into the same soundViewIds list.
                        sounds.asSequence().drop(1).forEachIndexed { position, sound ->
                            val index = position + 2
                            // Detached inflation, as above; addView attaches the item to
                            // recordFeed.
                            val itemBinding = ItemSoundBinding.bind(
                                layoutInflater.inflate(R.layout.item_sound, null, false)
                            )
                            val soundView = itemBinding.root
                            soundView.visibility = View.GONE
                            soundView.id = View.generateViewId()
                            soundViewIds.add(soundView.id)
                            itemBinding.tvId.text = getString(R.string.sound_index, index.toString())

                            val playButton = itemBinding.btnPlay
                            val playResultLParams = playButton.layoutParams
                            playResultLParams.width = buttonSize
                            playResultLParams.height = buttonSize

                            val icLoadingLParams = itemBinding.icLoading.layoutParams
                            icLoadingLParams.width = buttonSize
                            icLoadingLParams.height = buttonSize

                            val chronoRecordLParams = itemBinding.chronoContainer.layoutParams
                            chronoRecordLParams.width = chronoLength
                            chronoRecordLParams.height = chronoHeight
                            playButton.setOnClick { togglePlayback(itemBinding, sound) }
                            recordFeed.addView(soundView)
                        }
                    }
                }
                // The name is set again from currentRecord after the sound items are built.
                runSafely(this@ResultFragment) { recordName.text = currentRecord?.i }
            }
        }
    }
}
