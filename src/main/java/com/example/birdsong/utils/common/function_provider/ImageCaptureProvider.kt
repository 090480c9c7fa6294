/*
 * Takes one photo with the given ImageCapture use case, stores it through FileManger, and
 * publishes the stored image's URI string on imageURI. Each captureImage call makes its own
 * single-thread executor, runs the callback on it, and shuts it down on success or error. The
 * result arrives on that background thread, so it is posted with postValue and observers receive
 * it later on the main thread.
 */
package com.example.birdsong.utils.common.function_provider

import android.app.Activity
import android.content.Context

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.birdsong.utils.common.file_manger.FileManger

import java.util.concurrent.Executors

class ImageCaptureProvider(val context: Context, private val imageCapture: ImageCapture) {
    /**
     * Backing field for imageURI; because it is internal, other code in the module can also push
     * values into it.
     */
    internal val _imageURI = MutableLiveData<String>()
    val imageURI: LiveData<String> = _imageURI

    fun captureImage(activity: Activity){
        val cameraExecutor = Executors.newSingleThreadExecutor()

        imageCapture.takePicture(
            cameraExecutor,
            object : ImageCapture.OnImageCapturedCallback(){
                override fun onCaptureSuccess(image: ImageProxy) {
                    super.onCaptureSuccess(image)
                    // The image is stored before the ImageProxy is closed, because its data can no
                    // longer be read after close.
                    val savedUri = FileManger.storeImage(image, activity)
                    image.close()
                    cameraExecutor.shutdown()
                    _imageURI.postValue(savedUri)
                }

                override fun onError(exception: ImageCaptureException) {
                    super.onError(exception)
                    // Nothing is posted on error, so observers of imageURI get no signal that the
                    // capture failed.
                    cameraExecutor.shutdown()
                }
            }
        )
    }
}
