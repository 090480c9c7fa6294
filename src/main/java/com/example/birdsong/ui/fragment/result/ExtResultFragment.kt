/*
 * Lists the results held in the shared DataMemory bird response and lets the user pick one. The
 * adapter is built and filled in onCreateView, then attached to the RecyclerView in onViewCreated.
 * Tapping a result stores it in DataMemory.selectedBird and navigates up, so the previous screen
 * reads the choice from that shared state.
 */
package com.example.birdsong.ui.fragment.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.example.birdsong.databinding.ExtResultFragmentBinding
import com.example.birdsong.localdatabase.DataMemory
import com.example.birdsong.ui.fragment.result.adapter.ResultAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExtResultFragment : Hilt_ExtResultFragment() {
    private lateinit var resultAdapter: ResultAdapter
    private lateinit var binding: ExtResultFragmentBinding

    @Inject lateinit var dataMemory : DataMemory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ExtResultFragmentBinding.inflate(inflater, container, false)

        resultAdapter = ResultAdapter(requireContext())

        resultAdapter.setOnResultClick {
            try{
                // The choice is stored before navigating up so that the screen returned to finds
                // it in DataMemory.
                dataMemory.selectedBird = it
                findNavController().navigateUp()
            } catch (e : Exception){

            }
        }

        // With no response, or a response without results, the list is simply empty.
        resultAdapter.setItemList(dataMemory.birdResponse?.results ?: listOf())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = resultAdapter

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
