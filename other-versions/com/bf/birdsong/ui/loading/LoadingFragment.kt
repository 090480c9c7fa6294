/*
 * Shows a waiting screen while uploads run. For each upload source present in loadingArgs (image,
 * audio or camera-permission data), it builds a multipart form body and launches the matching
 * upload block on the view model's scope on the IO dispatcher. adjustLayout sizes the image and
 * logo views against the screen width and posts a layout runnable on the root view. onStop stops
 * the view model and cancels any runnable kept in pendingUpdate through the shared main-thread
 * handler. Both result screens are reached with the same slide and fade transitions.
 */
package com.bf.birdsong.ui.loading

import actions.ToolbarAction

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions

import base.BaseFragment

import coil.load

import com.bf.birdsong.R

import databinding.LoadingBinding

import helpers.Helpers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import loading.LayoutRunnable
import loading.LoadingState
import loading.NavigationClick
import loading.ObserveLoadingState
import loading.ObserveNavigation

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale

import utils.LifecycleHelper

import viewmodel.UploadAudio
import viewmodel.UploadCamera
import viewmodel.UploadImage

import views.onClick

class LoadingFragment : BaseFragment<LoadingBinding>(5) {

    /**
     * Drives btnIap visibility in adjustLayout: the button is shown only while this is false.
     */
    var purchased: Boolean = false
    var loaded = false
    var failed = false
    var retryCount = 0
    /**
     * Bound to the main looper; onStop removes pendingUpdate from this handler, so only a runnable
     * posted here can be cancelled that way.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * The one runnable onStop cancels and then clears; null means there is nothing to cancel.
     */
    var pendingUpdate: LayoutRunnable? = null

    override fun setupToolbar() {
        toolbarHost.showBack(true, false)

        toolbarHost.toolbar.setNavigationOnClickListener(ToolbarAction(this, 12))
    }

    override fun adjustLayout() {
        loadingArgs.imageUri?.path
        loadingArgs.audioUri?.path

        binding!!.apply {
            imageView.layoutParams.run {
                // Square sized from screen width, truncated by toInt: at 1080px wide this gives
                // 432 x 432.
                width = (resources.displayMetrics.widthPixels * 0.4).toInt()
                height = (resources.displayMetrics.widthPixels * 0.4).toInt()
            }

            logoView.layoutParams.run {
                // At 1080px wide: 1080 * 0.17 = 183.6 gives a width of 183, and 1080 * 0.11 =
                // 118.8 gives a height of 118.
                width = (resources.displayMetrics.widthPixels * 0.17).toInt()
                height = (resources.displayMetrics.widthPixels * 0.11).toInt()
            }

            btnIap.isVisible = !purchased

            // With an image the square size above is replaced by a taller box: at 1080px wide this
            // gives 648 x 799.
            if (loadingArgs.imageUri != null) {
                imageView.layoutParams.apply {
                    width = (resources.displayMetrics.widthPixels * 0.6).toInt()
                    height = (resources.displayMetrics.widthPixels * 0.74).toInt()
                }
            }

            // The loading view is hidden before the runnable is queued, and post runs that
            // runnable later on the UI thread, after this method returns.
            loadingView.isGone = true
            root.post(LayoutRunnable(this@LoadingFragment, 0))
        }
    }

    override fun setUpUi() {
        val activity = requireActivity()
        Helpers.addBackCallback(this, activity, ObserveNavigation(this, 0))

        childFragmentManager.addFragmentOnAttachListener(
            ObserveLoadingState(this)
        )

        binding!!.apply {
            btnIap.onClick(NavigationClick(this@LoadingFragment, 0))
        }

        // Image branch: the placeholder is shown first, then the file is read through uri.path, so
        // this branch only works with a file-path uri.
        loadingArgs.imageUri?.let { uri ->
            binding!!.imageView.load(R.drawable.loading_placeholder)

            try {
                // decodeFile returns null for a missing or undecodable file; throwing here sends
                // that case to the catch block and its toast.
                val bitmap = BitmapFactory.decodeFile(uri.path) ?: throw Exception("Bitmap is null")
                val byteArrayOutputStream = ByteArrayOutputStream()
                // The image is always re-encoded as JPEG at quality 100, so the bytes match the
                // image/jpeg content type whatever the source format was; the part keeps the
                // original file name.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val imageByteArray = byteArrayOutputStream.toByteArray()

                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        name = "image",
                        filename = File(uri.path).name,
                        imageByteArray.toRequestBody(
                            contentType = "image/jpeg".toMediaTypeOrNull()
                        )
                    )
                    .build()

                // The upload runs in viewModelScope, so it is tied to the view model rather than
                // to this fragment's view.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = UploadImage(viewModel, body))
            } catch (ex: Exception) {
                ex.toString()
                // context is null once the fragment is detached, and then no toast is shown.
                context?.let { context ->
                    LifecycleHelper.showToast(context, "Failed to open image file")
                }
            }
        }

        loadingArgs.audioUri?.let { uri ->
            binding!!.imageView.load(R.drawable.ic_loading_audio)

            try {
                // If getFile returns null, the let body is skipped: nothing is uploaded and no
                // toast is shown.
                LifecycleHelper.getFile(
                    requireContext(),
                    uri
                )?.let { file ->

                    val body = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(
                            name = "audio",
                            filename = file.name,
                            file.readBytes().toRequestBody(
                                contentType = "audio/*".toMediaTypeOrNull(),
                                byteCount = file.readBytes().size
                            )
                        )
                        .addFormDataPart(
                            name = "lang",
                            value = Locale.getDefault().language
                        )
                        .build()

                    viewModel.viewModelScope.launch(Dispatchers.IO, block = UploadAudio(viewModel, body))
                }
            } catch (ex: Exception) {
                ex.toString()
                context?.let { context ->
                    LifecycleHelper.showToast(context, "Failed to open audio file")
                }
            }
        }

        loadingArgs.cameraPermission?.let { cameraPermission ->
            binding!!.imageView.load(R.drawable.ic_camera_permission)

            // country_codes and limit are always sent. Each run below adds size, color or activity
            // only when that value is non-null; otherwise "?: this" passes the builder on
            // unchanged so the chain continues. Example: size "small", color null and activity set
            // give four parts in that order.
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    name = "country_codes",
                    value = cameraPermission.countryCodes!!
                )
                .addFormDataPart(
                    name = "limit",
                    value = cameraPermission.limit.toString()
                ).run {
                    cameraPermission.size?.let { size ->
                        addFormDataPart(
                            name = "size",
                            value = size
                        )
                    } ?: this
                }.run {
                    cameraPermission.color?.let { color ->
                        addFormDataPart(
                            name = "color",
                            value = color
                        )
                    } ?: this
                }.run {
                    cameraPermission.activity?.let { activity ->
                        addFormDataPart(
                            name = "activity",
                            value = activity
                        )
                    } ?: this
                }
                .build()

            viewModel.viewModelScope.launch(Dispatchers.IO, block = UploadCamera(viewModel, body))
        }
    }

    override fun loadData() {
        // Launched in lifecycleScope, so it is cancelled together with the fragment's lifecycle.
        lifecycleScope.launch(block = LoadingState(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LifecycleHelper.repeatOnLifecycle(
            this,
            Lifecycle.State.RESUMED,
            Dispatchers.Main,
            ObserveNavigation(this, 1)
        )
    }

    override fun onStop() {
        // The view model is stopped first, then any pending runnable is removed so it cannot fire
        // after the stop; super.onStop runs last.
        viewModel.stop()

        pendingUpdate?.let {
            handler.removeCallbacks(it)
            pendingUpdate = null
        }

        super.onStop()
    }

    fun navigateToResult() {
        // Enters with a slide from the right while the old screen fades out; pop reverses this
        // with a fade in and a slide out to the right.
        navigateTo(
            navController(),
            R.id.resultFragment,
            navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.fade_out)
                .setPopEnterAnim(R.anim.fade_in)
                .setPopExitAnim(R.anim.slide_out_right)
                .build()
        )
    }

    companion object {
        @JvmStatic
        fun navigateToQueryResult(screen: LoadingFragment) {
            screen.navigateTo(
                screen.navController(),
                R.id.queryResultFragment,
                navOptions = NavOptions.Builder()
                    .setEnterAnim(R.anim.slide_in_right)
                    .setExitAnim(R.anim.fade_out)
                    .setPopEnterAnim(R.anim.fade_in)
                    .setPopExitAnim(R.anim.slide_out_right)
                    .build()
            )
        }
    }
}
