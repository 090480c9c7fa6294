/*
 * Shows the back camera's preview in the fragment's PreviewView and binds the imageCapture use
 * case to the fragment's lifecycle. startcamera fetches the ProcessCameraProvider asynchronously
 * and binds in a listener on the main executor, so binding happens after startcamera returns.
 * stopcamera unbinds all use cases, and does nothing if the provider has not arrived yet.
 * imageCapture is built once per instance, so the same use case that is bound here can be handed
 * to ImageCaptureProvider.
 */
package com.example.birdsong.utils.common.function_provider

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import com.example.birdsong.ui.fragment.camera.CameraFragment

class CameraProvider(val fragment: CameraFragment) {
    private lateinit var previewView : PreviewView
    var imageCapture : ImageCapture = ImageCapture.Builder().build()

    private var cameraProvider: ProcessCameraProvider? = null

    fun startcamera() {
        // Reads the view from the fragment's binding, so this must be called after the fragment's
        // view exists.
        previewView = fragment.binding.preView
        val cameraProviderFuture = ProcessCameraProvider.getInstance(fragment.requireContext())
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)

                val cameraSelector : CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                try {
                    // Unbinding first lets startcamera run again without the use cases bound
                    // earlier clashing with the new binding.
                    cameraProvider!!.unbindAll()
                    cameraProvider!!.bindToLifecycle(fragment, cameraSelector, preview, imageCapture)
                }catch (e: Exception){
                    // Binding failures are only printed; the preview then stays empty and
                    // imageCapture stays unbound.
                    println(e)
                }
            },
            ContextCompat.getMainExecutor(fragment.requireContext())
        )
    }


    fun stopcamera(){
        cameraProvider?.unbindAll()
    }
}
