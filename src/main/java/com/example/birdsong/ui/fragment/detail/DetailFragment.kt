/*
 * Shows the bird stored in DataMemory.selectedCollection: an image slider sized to half the
 * screen, the name, and the description followed by its wiki link. The extend button toggles the
 * info card between its earlier measured height and two thirds of the screen height. It animates
 * the height over 300 ms and switches the description's line limit. The item is read once in
 * onCreate, before the views are inflated and then filled in onViewCreated.
 */
package com.example.birdsong.ui.fragment.detail

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel
import com.example.birdsong.databinding.DetailFragmentBinding
import com.example.birdsong.localdatabase.DataMemory
import com.example.birdsong.localdatabase.domain.entity.BirdInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint
class DetailFragment : Hilt_DetailFragment() {

    private lateinit var binding: DetailFragmentBinding
    @Inject lateinit var dataMemory: DataMemory
    /**
     * When this is null, the slider and texts are left as the layout defines them.
     */
    private var item: BirdInfo? = null
    private var isExtend = false
    /**
     * Reading this before it is assigned throws. It is first set on the first extend tap, and
     * because isExtend starts false, that always happens before the collapse branch reads it.
     */
    private var originHeight by Delegates.notNull<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        item = dataMemory.selectedCollection
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init screen layout
        val h = resources.displayMetrics.heightPixels
        val w = resources.displayMetrics.widthPixels

        item?.let {
            binding.backgroundImage.apply {
                layoutParams.width = w
                layoutParams.height = h / 2
                // A null image list gives an empty slider.
                setImageList(it.images?.map { img -> SlideModel(img, ScaleTypes.FIT) }
                    ?: listOf())
            }
            binding.birdName.text = it.name
            binding.birdDescription.text = it.full_desc + "\n" + it.wiki_link

            // When the description is empty, only the link is shown, replacing the text set just
            // above.
            if (it.full_desc == "")
                binding.birdDescription.text = it.wiki_link
        }

        binding.backButton.setOnClickListener { this.findNavController().navigateUp() }

        binding.btExtend.setOnClickListener {
            isExtend = !isExtend
            if (isExtend) {
                // Saves the collapsed height so that the collapse branch can animate back to it.
                originHeight = binding.cardInfo.measuredHeight
                // On a 2400-pixel-high screen, the card grows to 1600 pixels.
                val heightAnimator = ValueAnimator.ofInt(binding.cardInfo.measuredHeight, h*2/3).apply {
                    addUpdateListener {
                        binding.cardInfo.layoutParams.apply {
                            height = it.animatedValue as Int
                            // Assigning the layout params again asks the card to lay itself out
                            // anew on every animation frame.
                            binding.cardInfo.layoutParams = this
                            binding.birdDescription.maxLines = 100
                        }
                    }
                    duration = 300
                }
                heightAnimator.start()
            } else {
                // Starts from the card's current measured height and returns to the saved height.
                val heightAnimator = ValueAnimator.ofInt(binding.cardInfo.measuredHeight, originHeight).apply {
                    addUpdateListener {
                        binding.cardInfo.layoutParams.apply {
                            height = it.animatedValue as Int
                            binding.cardInfo.layoutParams = this
                            binding.birdDescription.maxLines = 5
                        }
                    }
                    duration = 300
                }
                heightAnimator.start()
            }
        }
    }
}
