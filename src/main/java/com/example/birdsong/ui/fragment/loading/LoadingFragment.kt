/*
 * Shows the cropped image held in DataMemory while it is sent for bird identification, then routes
 * on the outcome. On view creation the image is sized and loaded, and if a URI exists it is posted
 * through NetworkViewModel. The LiveData observer maps each NetworkResult state to a progress
 * value, and on failure to a toast and a step back. On success with at least one result, every
 * result is tagged as image-only and stored in DataMemory before the result screen opens. Back
 * presses are consumed for as long as this fragment is active.
 */
package com.example.birdsong.ui.fragment.loading

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.example.birdsong.common.safeNavigate
import com.example.birdsong.common.toast
import com.example.birdsong.databinding.FragmentLoadingBinding
import com.example.birdsong.localdatabase.DataMemory
import com.example.birdsong.network.NetworkResult
import com.example.birdsong.network.model.BirdResponse
import com.example.birdsong.network.model.Data
import com.example.birdsong.utils.AdHelper
import com.example.birdsong.utils.UserActivityTracker
import com.example.birdsong.utils.common.FileCategory
import com.example.birdsong.viewmodel.NetworkViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoadingFragment : Hilt_LoadingFragment() {

    private lateinit var binding: FragmentLoadingBinding
    private val apiViewModel: NetworkViewModel by viewModels()
    private val navigation: NavController by lazy { findNavController() }
    /**
     * Holds the latest Success payload and is read only inside the observer.
     */
    private var birdResponse: BirdResponse? = null

    @Inject
    lateinit var dataMemory: DataMemory

    @Inject
    lateinit var adHelper: AdHelper

    /**
     * Lazy, so the path is read from DataMemory once, on first use in setupUI; later changes to
     * cropImagePath are not seen by this instance.
     */
    private val uri: Uri? by lazy {
        dataMemory.cropImagePath
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Swallow back presses while the image is being identified
        requireActivity().onBackPressedDispatcher.addCallback(this) { }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListener()
    }

    private fun setupListener() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed; the early-return
        // branches call removeResponse themselves, and the catch branch returns without calling
        // it.
        apiViewModel.birdResponseLiveData
            .observe(viewLifecycleOwner) { networkResult: NetworkResult<BirdResponse> ->
                if (networkResult is NetworkResult.Error) {
                    binding.progressbar.progress = 75
                    context?.toast(networkResult.message ?: "Failed to identify bird")
                    navigation.navigateUp()
                    apiViewModel.removeResponse()
                } else if (networkResult is NetworkResult.Success) {
                    binding.progressbar.progress = 75
                    birdResponse = networkResult.response

                    if (birdResponse == null) {
                        binding.progressbar.progress = 75
                        context?.toast("Failed to identify bird")
                        navigation.navigateUp()
                        apiViewModel.removeResponse()
                        return@observe
                    }
                    val resultData = birdResponse?.data

                    try {
                        // Round-trips the payload through JSON to convert it to Data; a null
                        // payload serializes to "null" and parses back to null, so reading results
                        // below throws and lands in the catch.
                        val parseData = Gson().fromJson(Gson().toJson(resultData), Data::class.java)

                        if (parseData.results.isEmpty()) {
                            binding.progressbar.progress = 75
                            context?.toast("Failed to identify bird")
                            navigation.navigateUp()
                            apiViewModel.removeResponse()
                            return@observe
                        }

                        // Progress stays at 50 while loading and drops to 75 on any failure; only
                        // this path reaches 100.
                        binding.progressbar.progress = 100
                        UserActivityTracker.incrementImageRenderUsageCount()

                        // Every result is marked as coming from an image before it is shared.
                        parseData.results.forEach {
                            it.type = FileCategory.IMAGE_ONLY.category
                        }

                        // Stored in the shared DataMemory before navigating, so the data is in
                        // place when the next destination opens.
                        dataMemory.birdResponse = parseData
                        navigation.safeNavigate(
                            LoadingFragmentDirections.actionLoadingFragmentToResultFragment()
                        )

                    } catch (e: Exception) {
                        binding.progressbar.progress = 75
                        context?.toast("Failed to identify bird")
                        navigation.navigateUp()
                        return@observe
                    }
                } else if (networkResult is NetworkResult.Loading) {
                    binding.progressbar.progress = 50
                } else if (networkResult is NetworkResult.NoRequest) {
                }
                // Reached after Loading, NoRequest and a successful navigation, but not after any
                // early return.
                apiViewModel.removeResponse()
            }
    }

    private fun setupUI() {
        // The preview is a square 85% of the screen width, e.g. 1080 px gives 918 x 918.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val layoutParams = binding.imageView.layoutParams
        layoutParams.width = width
        layoutParams.height = width
        Glide.with(requireContext()).load(uri).into(binding.imageView)
        // With no cropped path, no request is sent and no result arrives, so the screen stays on
        // loading with back disabled.
        uri?.let {
            callApi(it)
        }
    }

    // API call
    private fun callApi(filePath: Uri) {
        apiViewModel.postImage(filePath)
    }
}
