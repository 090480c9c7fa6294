/*
 * Shows a card screen whose heights come from the display width, with a back button that pops the
 * navigation stack.
 */
package com.example.birdsong.ui.fragment.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.birdsong.databinding.CameraResultFragmentBinding

class HintFragment : Fragment() {

    /**
     * Assigned in onCreateView; onViewCreated relies on it already being set.
     */
    private lateinit var binding: CameraResultFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = CameraResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // init screen layout
        val w = resources.displayMetrics.widthPixels
        // On a 1080-pixel-wide display, the card gets 1350 pixels and the bottom text gets 270.
        binding.cardImage.layoutParams.height = w + w / 4
        binding.tvBottom.layoutParams.height = w / 4
        binding.backButton.setOnClickListener { this.findNavController().navigateUp() }
    }

}
