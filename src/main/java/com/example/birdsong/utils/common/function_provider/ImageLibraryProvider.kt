/*
 * Opens the system photo picker limited to images and hands the chosen URI to onDidPickImage. The
 * launcher is registered when the provider is built, so the provider must be built during fragment
 * setup. launchImagePicker only starts the picker; the result arrives later through the callback.
 */
package com.example.birdsong.utils.common.function_provider

import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class ImageLibraryProvider(val fragment: Fragment) {
    var onDidPickImage: ((Uri) -> Unit)? = null

    /**
     * A cancelled pick yields a null uri, which is ignored. onDidPickImage is read only when the
     * result arrives, so it can be set after construction.
     */
    private val mediaPicker: ActivityResultLauncher<PickVisualMediaRequest> = fragment.registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if(uri == null) return@registerForActivityResult
        onDidPickImage?.invoke(uri)
    }

    fun launchImagePicker() {
        mediaPicker.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }
}
