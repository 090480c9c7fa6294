/*
 * Shows the user's saved birds in a list, starting from the copy cached in dataMemory and
 * replacing it with database results when they arrive. onCreate seeds listBirds from the cache and
 * starts a coroutine that queries the database, waits, then collects allBirds, updating the cache,
 * the adapter and the empty-state views on each emission. onCreateView builds the binding and
 * adapter, and onViewCreated attaches the adapter and the button handlers. Tapping an item opens
 * the detail screen through dataMemory, and deleting asks for confirmation before handing the
 * removal to MainActivity and trimming the local list.
 */
package com.example.birdsong.ui.fragment.collection

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.birdsong.common.safeNavigate
import com.example.birdsong.databinding.CollectionFraggmentBinding
import com.example.birdsong.localdatabase.DataMemory
import com.example.birdsong.localdatabase.domain.entity.BirdInfo
import com.example.birdsong.ui.MainActivity
import com.example.birdsong.ui.fragment.collection.adapter.CollectionAdapter
import com.example.birdsong.ui.fragment.collection.adapter.OnItemClickListener
import com.example.birdsong.utils.RemoteModel
import com.example.birdsong.utils.UserActivityTracker
import com.example.birdsong.viewmodel.BaseViewModel
import com.example.birdsong.viewmodel.DatabaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CollectionFragment : Hilt_CollectionFragment(), OnItemClickListener {
    /**
     * Scoped to the activity, so the flags set before opening a purchase screen can be read there.
     */
    private val baseViewModel: BaseViewModel by activityViewModels()
    @Inject
    lateinit var dataMemory: DataMemory
    lateinit var collectionAdapter: CollectionAdapter
    lateinit var binding: CollectionFraggmentBinding
    /**
     * Holds the birds currently shown; the cache, the adapter and the delete handler all work from
     * this one list.
     */
    var listBirds:MutableList<BirdInfo> = mutableListOf()
    /**
     * Scoped to this fragment, unlike baseViewModel.
     */
    private val databaseViewModel: DatabaseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null cache gives an empty list, which makes onCreateView show the empty state first.
        listBirds = dataMemory.listCollection?.toMutableList()?: mutableListOf()
        lifecycleScope.launch {
            databaseViewModel.queryAllBirds()
            // give the query time to populate the flow before collecting
            delay(500)
            // The collector writes to binding and collectionAdapter, which are only assigned in
            // onCreateView.
            databaseViewModel.allBirds.collect { birds->
                listBirds = birds.toMutableList()
                dataMemory.listCollection = listBirds
                collectionAdapter.setItemList(listBirds)
                // An empty result shows the empty message and the camera button; any birds hide
                // both.
                if (listBirds.isEmpty()) {
                    binding.tvEmpty.visibility = VISIBLE
                    binding.btToCamera.visibility = VISIBLE
                } else {
                    binding.tvEmpty.visibility = GONE
                    binding.btToCamera.visibility = GONE
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CollectionFraggmentBinding.inflate(inflater, container, false)
        collectionAdapter = CollectionAdapter(requireContext())
        collectionAdapter.setOnItemClickListener(this)
        // Builds the first screen from the cached list, so the cache is visible before the
        // database result arrives.
        if (listBirds.isEmpty()){
            binding.tvEmpty.visibility = VISIBLE
            binding.btToCamera.visibility = VISIBLE
        } else {
            binding.tvEmpty.visibility = GONE
            binding.btToCamera.visibility = GONE
            collectionAdapter.setItemList(listBirds)
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = collectionAdapter

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.btToCamera.setOnClickListener {
            if (UserActivityTracker.isPremiumUser()) {
                val action = CollectionFragmentDirections.actionCollectionFragmentToCameraFragment()
                findNavController().safeNavigate(action)
            } else {
                // An iapType of 0 opens the first purchase screen; any other value opens the
                // second.
                val action = if (RemoteModel.iapType == 0) CollectionFragmentDirections.actionCollectionFragmentToIapFragment() else CollectionFragmentDirections.actionCollectionFragmentToSecondIapFragment()
                // True only while the rendered image count is below the free limit; for example, 2
                // rendered with a limit of 3 gives true.
                baseViewModel.isToCamera = UserActivityTracker.renderImageCount() < RemoteModel.imageFreeCount
                // True if either the image or the audio count is still under its free limit.
                baseViewModel.isShowContinueWithAds = UserActivityTracker.renderImageCount() < RemoteModel.imageFreeCount || UserActivityTracker.renderAudioCount() < RemoteModel.audioFreeCount
                findNavController().safeNavigate(action)
            }
        }

    }

    override fun onDeleteItemClicked(item: BirdInfo) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Delete record")
            .setMessage("Your record will be delete permanently")
            .setPositiveButton("Delete") { dialog, which ->
                (requireActivity() as MainActivity).deleteBird(item)
                // Removes the first element equal to item, then pushes the shortened list to the
                // cache and the adapter.
                listBirds.remove(item)
                dataMemory.listCollection = listBirds
                collectionAdapter.setItemList(listBirds)
                if (listBirds.isEmpty()) {
                    // Once the last bird is deleted, refreshFragment switches the screen to the
                    // empty state.
                    refreshFragment()
                }
            }
            .setNegativeButton("Cancel") { dialog, which ->

            }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    override fun onItemClick(item: BirdInfo) {
        // The selection is handed over through dataMemory because this navigation action takes no
        // arguments.
        dataMemory.selectedCollection = item
        val action = CollectionFragmentDirections.actionCollectionFragmentToDetailFragment()
        findNavController().safeNavigate(action)
    }
    private fun refreshFragment() {
        // Same empty state as in onCreateView, with the adapter given a fresh empty list.
        binding.tvEmpty.visibility = VISIBLE
        binding.btToCamera.visibility = VISIBLE
        collectionAdapter.setItemList(listOf())
    }
    override fun onResume() {
        super.onResume()

    }
}
