/*
 * Shows the selected bird from DataMemory with an image slider, its name and description, a save
 * toggle and an expandable info card. onCreate registers a back handler and sets the selection to
 * the first result when none is set, before setupUI and setupListener run from onViewCreated.
 * Leaving through the system back press or the back button calls MainActivity.insertListOfBirds,
 * clears the selection and response, and pops to the home fragment. The save button toggles the
 * bird's membership in DataMemory.listSavedBird and counts saves to decide when to ask for an
 * in-app review.
 */
package com.example.birdsong.ui.fragment.result

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel
import com.example.birdsong.R
import com.example.birdsong.databinding.ResultFragmentBinding
import com.example.birdsong.localdatabase.DataMemory
import com.example.birdsong.ui.MainActivity
import com.example.birdsong.utils.UserActivityTracker
import com.example.birdsong.utils.appreview.InAppReview
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint
class ResultFragment :  Hilt_ResultFragment() {
    private lateinit var binding: ResultFragmentBinding
    @Inject
    lateinit var dataMemory : DataMemory
    private var isExtend = false
    /**
     * Assigned only when the card expands. Reading it earlier throws, but a collapse always
     * follows an expand because isExtend starts false.
     */
    private var originHeight by Delegates.notNull<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle, so a system back press takes the same exit path as
        // the back button: store birds through the activity, clear the shared selection and
        // response, then pop back to home, keeping home on the stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            with(requireActivity() as MainActivity){
                insertListOfBirds()
            }
            dataMemory.selectedBird = null
            dataMemory.birdResponse = null
            findNavController().popBackStack(R.id.homeFragment, false)
        }

        // Default to the first result when nothing was picked yet
        if (dataMemory.selectedBird == null) {
            dataMemory.selectedBird = dataMemory.birdResponse?.results?.first()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupListener()
    }

    private fun setupUI(){
        val screenHeight = resources.displayMetrics.heightPixels
        val screenWidth = resources.displayMetrics.widthPixels

        val currentSelectedInstant = dataMemory.selectedBird

        val listImage = currentSelectedInstant?.images?.map {
            SlideModel(it, ScaleTypes.FIT)
        }



        val params = binding.backgroundImage.layoutParams
        params.width = screenWidth
        // The slider takes the full width and half the screen height. For example, a 1080 by 2400
        // screen gives a 1080 by 1200 slider.
        params.height = screenHeight/2

        binding.backgroundImage.setImageList(listImage ?: listOf())

        binding.birdName.text = currentSelectedInstant?.name
        binding.birdDescription.text = "${currentSelectedInstant?.full_desc}\n${currentSelectedInstant?.wiki_link}"

        // An empty description shows only the wiki link, without a leading blank line.
        if (currentSelectedInstant?.full_desc == ""){
            binding.birdDescription.text = currentSelectedInstant?.wiki_link
        }

        // contains relies on the bird type's equality, so the label reflects whether this bird is
        // already in the collection.
        val isSaved = dataMemory.listSavedBird.contains(currentSelectedInstant)
        binding.saveResult.text = if(isSaved) "Saved" else "Add to Collection"
    }

    private fun setupListener() {
        // Captured once, so every listener below acts on this bird even if DataMemory.selectedBird
        // changes later.
        val currentSelectedInstant = dataMemory.selectedBird

        val screenHeight = resources.displayMetrics.heightPixels

        binding.saveResult.setOnClickListener {
            if (dataMemory.listSavedBird.contains(currentSelectedInstant)){
                binding.saveResult.text = "Add to Collection"
                dataMemory.listSavedBird.remove(currentSelectedInstant)
            } else {
                // Ask for an in-app review on every fourth counted save
                if (UserActivityTracker.rateAppCount() % 4 == 0){
                    InAppReview.launchReviewFlow(requireActivity())
                }
                // The count is incremented after the check, so prompts fire when the count read is
                // 0, 4, 8 and so on.
                UserActivityTracker.incrementRateAppCount()
                binding.saveResult.text = "Saved"
                currentSelectedInstant?.let {
                    dataMemory.listSavedBird.add(it)
                }
            }

        }

        binding.moreResult.setOnClickListener {
            findNavController().navigate(ResultFragmentDirections.actionResultFragmentToExtResultFragment())
        }

        binding.backButton.setOnClickListener {
            with(requireActivity() as MainActivity){
                insertListOfBirds()
            }
            dataMemory.selectedBird = null
            dataMemory.birdResponse = null
            findNavController().popBackStack(R.id.homeFragment, false)
        }

        binding.btExtend.setOnClickListener {
            // Toggled before the branch, so true means this click expands the card.
            isExtend = !isExtend

            if (isExtend){
                originHeight = binding.cardInfo.measuredHeight
                // Expands from the current measured height to two thirds of the screen over 300
                // ms. For example, a 2400 pixel display gives 1600.
                val heightAnimator = ValueAnimator.ofInt(binding.cardInfo.measuredHeight, screenHeight*2/3)
                heightAnimator.addUpdateListener { valueAnimator ->
                    val animatedValue = valueAnimator.animatedValue as Int
                    val layoutParams: ViewGroup.LayoutParams = binding.cardInfo.layoutParams
                    layoutParams.height = animatedValue
                    binding.cardInfo.layoutParams = layoutParams
                    // maxLines is raised on every frame so the description can fill the taller
                    // card.
                    binding.birdDescription.maxLines = 100
                }
                heightAnimator.duration = 300
                heightAnimator.start()
            } else {
                // Collapses back to the height recorded on the last expand.
                val heightAnimator = ValueAnimator.ofInt(binding.cardInfo.measuredHeight, originHeight)
                heightAnimator.addUpdateListener { valueAnimator ->
                    val animatedValue = valueAnimator.animatedValue as Int
                    val layoutParams: ViewGroup.LayoutParams = binding.cardInfo.layoutParams
                    layoutParams.height = animatedValue
                    binding.cardInfo.layoutParams = layoutParams
                    // Limits the description to five lines while the card collapses.
                    binding.birdDescription.maxLines = 5
                }
                heightAnimator.duration = 300
                heightAnimator.start()
            }
        }
    }
}
