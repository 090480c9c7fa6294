/*
 * Lets the user place a 5, 10 or 15 second window over a recording's spectrogram, play the audio
 * and go on to detection. The audio path from the navigation args is prepared in a MediaPlayer on
 * an IO thread, and its duration becomes spectrogramDuration. Divided into the spectrogram's
 * width, that duration gives speed, in pixels per millisecond. applyDuration turns the chosen
 * CropDuration into a crop view width. applyCropWidth then keeps the crop view inside its parent,
 * and updateCropPositions makes the crop layout visible. The radio group drives applyDuration.
 * onStop releases the player and clears the holder.
 */
package com.bf.birdsong.ui.crop_audio

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import backhandler.handleBackPress
import base.BaseFragment
import clickutil.setSafeClickListener
import com.bf.birdsong.R
import cropaudio.AudioCropFragmentArgs
import cropaudio.CropDuration
import databinding.AudioCropBinding
import kotlinx.coroutines.Dispatchers
import lifecycleutil.launchOnState
import player.PlayerHolder
import java.util.Locale
import kotlin.math.abs
import kotlin.properties.Delegates
import kotlin.properties.ReadOnlyProperty

class AudioCropFragment : BaseFragment<AudioCropBinding>(AudioCropBinding::inflate) {
    /**
     * Null until the audio is prepared; onStop clears its listener, handler, task and player.
     */
    var playerHolder: PlayerHolder? = null
    /**
     * Set by the crop view's touch listener, true only while the latest event is a move.
     */
    var isSeeking = false
    val args: AudioCropFragmentArgs by navArgs()
    /**
     * Used to get back onto the main thread from the IO preparation block.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Read once, on first use.
     */
    val screenHeight: Int by lazy {
        resources.displayMetrics.heightPixels
    }
    // Pixels of the spectrogram per millisecond of audio
    val speed: Float by ReadOnlyProperty<AudioCropFragment, Float> { _, _ ->
        binding.spectrogramView.width.toFloat() / spectrogramDuration
    }
    /**
     * Reads the player's duration in milliseconds on every access, or 0 when there is no player.
     */
    val audioDuration: Long by ReadOnlyProperty<AudioCropFragment, Long> { _, _ ->
        playerHolder?.player?.duration?.toLong() ?: 0L
    }
    /**
     * Set only after the player is prepared; reading it before then, including through speed,
     * throws IllegalStateException.
     */
    var spectrogramDuration: Long by Delegates.notNull()
    var selectedDuration = CropDuration.FIVE_SECONDS
    /**
     * A single instance is kept so that it can be removed again before each new add.
     */
    private val cropLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { updateCropPositions() }

    fun applyDuration(duration: CropDuration) {
        try {
            // The width is pixels per millisecond times the duration's inflationFactor, truncated
            // toward zero by toInt.
            val targetWidth = speed * duration.inflationFactor
            val width = targetWidth.toInt()
            //
            binding.cropView.layoutParams.width = width
            binding.cropView.requestLayout()
            applyCropWidth(width)
            // The one layout listener is removed before it is added, so duration changes do not
            // stack updateCropPositions callbacks.
            binding.cropView.viewTreeObserver.removeOnGlobalLayoutListener(cropLayoutListener)
            binding.cropView.viewTreeObserver.addOnGlobalLayoutListener(cropLayoutListener)
        } catch (e: Exception) {
            e.message
        }
        //
        when (duration) {
            CropDuration.FIVE_SECONDS -> binding.time5s.isChecked = true
            CropDuration.TEN_SECONDS -> binding.time10s.isChecked = true
            else -> binding.time15s.isChecked = true
        }
        // Remembered so that the delayed call and the call made after the player prepares reapply
        // the same choice.
        selectedDuration = duration
    }

    fun applyCropWidth(width: Int) {
        val constraintLayout = binding.cropLayout
        val cropView = binding.cropView
        // Cloned from the layout so only the crop view's horizontal anchoring changes.
        val constraints = ConstraintSet()
        constraints.clone(constraintLayout)

        val params = cropView.layoutParams
        params.width = width
        cropView.layoutParams = params

        val parentWidth = constraintLayout.width
        // left comes from the last layout pass, so right uses the new width: with a parent of
        // 1080, left 900 and width 300, right is 1200 and the view is pinned to the end.
        val left = cropView.left
        val right = width + left

        // Keep the crop view inside the parent: pin it to the edge it overflows
        if (left < 0) {
            constraints.connect(R.id.crop_view, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraints.clear(R.id.crop_view, ConstraintSet.END)
        } else if (right > parentWidth) {
            constraints.connect(R.id.crop_view, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraints.clear(R.id.crop_view, ConstraintSet.START)
        }
        constraints.applyTo(constraintLayout)
        cropView.requestLayout()

        updateCropPositions()
    }

    fun updateCropPositions() {
        getCropViewX()
        getCropViewRight()
        getSpectrogramViewX()
        //
        binding.root.post {
            binding.cropLayout.visibility = View.VISIBLE
        }
    }

    fun getCropViewRight(): Long {
        val location = IntArray(2)
        binding.cropView.getLocationOnScreen(location)
        // abs makes a negative screen x count as a positive offset before the width is added.
        return abs(location[0].toLong()) + binding.cropView.width
    }

    fun getCropViewX(): Long {
        val location = IntArray(2)
        binding.cropView.getLocationOnScreen(location)
        return abs(location[0].toLong())
    }

    fun getSpectrogramViewX(): Long {
        val location = IntArray(2)
        binding.spectrogramView.getLocationOnScreen(location)
        return abs(location[0].toLong())
    }

    override fun onStop() {
        // The listener is cleared before the player is stopped and released, and any pending task
        // is removed from its handler before the references are dropped.
        playerHolder?.apply {
            listener = null
            player?.stop()
            player?.release()
            task?.let {
                handler?.removeCallbacks(it)
            }
            handler = null
            task = null
            player = null
        }
        super.onStop()
    }

    override fun setupListeners() {
        handleBackPress(requireActivity()) { findNavController().popBackStack() }
        //
        binding.run {
            // Each radio button maps to its CropDuration.
            timeGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    time5s.id -> applyDuration(CropDuration.FIVE_SECONDS)
                    time10s.id -> applyDuration(CropDuration.TEN_SECONDS)
                    time15s.id -> applyDuration(CropDuration.FIFTEEN_SECONDS)
                }
            }
            // Returns false so the touch is not consumed and the view's normal handling still
            // runs.
            cropView.setOnTouchListener { _, event ->
                isSeeking = event.action == MotionEvent.ACTION_MOVE
                false
            }
            // Screen positions shift on every scroll, so they are recomputed each time.
            scrollView.setOnScrollChangeListener { _, _, _, _, _ ->
                updateCropPositions()
            }
            btnPlay.setSafeClickListener {
                playerHolder?.player?.let { player ->
                    if (player.isPlaying) player.pause() else player.start()
                    // The button's selected state follows the player's state after the toggle.
                    btnPlay.isSelected = player.isPlaying
                }
            }
            btnDetect.setSafeClickListener {
                findNavController().navigate(R.id.resultFragment)
            }
        }
    }

    override fun loadData() {}

    override fun setupToolbar() {
        mainActivity().setBarsVisible(true, false)
        mainActivity().getToolbar().setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun setupAdapters() {
        val screenWidth = resources.displayMetrics.widthPixels.toDouble()
        // Height is 58% of the screen width, for example 1080 px wide gives 626 px.
        val viewHeight = (0.58 * screenWidth).toInt()
        //
        binding.run {
            //
            spectrogramView.layoutParams.height = viewHeight
            cropView.layoutParams.height = viewHeight
            waveform.layoutParams.height = viewHeight
            spectrumView.layoutParams.height = viewHeight
            //
            val playParams = btnPlay.layoutParams
            // The play button is a square 17% of the screen width wide: 1080 gives 183 px.
            playParams.width = (screenWidth * 0.17).toInt()
            playParams.height = playParams.width
            //
            ((btnDetect.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // For a 2340 px tall screen the top margin is 1240 px.
                topMargin = (screenHeight * 0.53).toInt()
            }).also {
                btnDetect.layoutParams = it
            }
            // Stays hidden until the player has prepared, then is shown from the main-thread post
            // below.
            btnDetect.visibility = View.INVISIBLE
            timeGroup.check(R.id.time_5s)
            //
            cropLayout.visibility = View.INVISIBLE
            // Delayed so the spectrogram has a measured width, and ideally a prepared player,
            // before the crop width is computed; a player that prepares later applies it again.
            root.postDelayed({ applyDuration(selectedDuration) }, 500L)
        }
        //
        if (args.audioPath != null) {
            // The player is prepared off the main thread because prepare() blocks; this only
            // starts once the fragment is started. Once the duration is known, the crop width is
            // applied and detection offered on the main thread.
            launchOnState(Lifecycle.State.STARTED, Dispatchers.IO) {
                val player = MediaPlayer()
                player.setDataSource(args.audioPath)
                player.prepare()
                spectrogramDuration = player.duration.toLong()
                // The holder is published only after spectrogramDuration is set, so audioDuration
                // and speed never see a player without a duration.
                playerHolder = PlayerHolder().also { it.player = player }
                // The block runs on IO, so view changes are posted to the main looper.
                mainHandler.post {
                    applyDuration(selectedDuration)
                    binding.btnDetect.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        // Formats milliseconds as [hh:]mm:ss.cc
        fun formatTime(millis: Long): String {
            // For 3,725,430 ms: 3725 s, 1 h, 2 min, 5 s and 43 hundredths, giving 01:02:05.43;
            // 65,070 ms gives 01:05.07.
            val totalSeconds = millis / 1000
            val hours = totalSeconds / 3600
            val minutes = totalSeconds % 3600 / 60
            val seconds = totalSeconds % 60
            val hundredths = millis % 1000 / 10
            return if (hours > 0L) {
                String.format(Locale.getDefault(), "%02d:%02d:%02d.%02d", hours, minutes, seconds, hundredths)
            } else {
                String.format(Locale.getDefault(), "%02d:%02d.%02d", minutes, seconds, hundredths)
            }
        }
    }
}
