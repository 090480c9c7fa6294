/*
 * Builds a fresh provider on every call and holds no state of its own. Callers that need one
 * recorder, camera or picker across several calls must keep the object they get back.
 */
package com.example.birdsong.utils.common.function_provider

import android.content.Context

import androidx.camera.core.ImageCapture
import androidx.fragment.app.Fragment

import com.example.birdsong.ui.fragment.camera.CameraFragment

class FunctionRepository {
    fun createCamera(fragment: CameraFragment): CameraProvider{
        return CameraProvider(fragment)
    }

    fun createImageCapture(context: Context, imageCapture: ImageCapture): ImageCaptureProvider {
        return ImageCaptureProvider(context, imageCapture)
    }

    fun createAudioRecorder(context: Context): AudioProvider {
        return AudioProvider(context)
    }

    /**
     * ImageLibraryProvider registers its picker when it is constructed, so this must be called
     * while the fragment can still register for activity results.
     */
    fun createImagePicker(fragment: Fragment): ImageLibraryProvider {
        return ImageLibraryProvider(fragment)
    }
}
