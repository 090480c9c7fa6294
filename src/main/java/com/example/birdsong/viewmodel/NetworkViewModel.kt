/*
 * Sends a bird image or audio recording to the API as a multipart form upload and reports each
 * request's progress through two LiveData streams, one per media kind, as Loading, Success, Error
 * or NoRequest values. For images, postImage decodes the file, re-encodes it to bytes and hands
 * the body to callImageApi, which runs the request in viewModelScope. For audio, postAudio stores
 * the file in a field and streams it to callAudioApi, which decrypts the response body and parses
 * it with Gson. removeResponse resets both streams and deletes the last audio file.
 */
package com.example.birdsong.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.birdsong.common.AppConstance
import com.example.birdsong.network.NetworkResult
import com.example.birdsong.network.api.ApiHelper
import com.example.birdsong.network.model.AudioBirdResponse
import com.example.birdsong.network.model.BirdResponse
import com.example.birdsong.utils.DNAESHelper
import com.example.birdsong.utils.common.file_manger.FileManger
import com.example.birdsong.utils.common.file_manger.FileUtility
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class NetworkViewModel @Inject constructor(
    private val apiHelper: ApiHelper, private val decryption: DNAESHelper
) :
    ViewModel() {
    /**
     * Only this class writes these values, through postValue, which can be called from any thread;
     * observers get the read-only view below.
     */
    private val _birdResponseLiveData = MutableLiveData<NetworkResult<BirdResponse>>()
    val birdResponseLiveData: LiveData<NetworkResult<BirdResponse>>
        get() = _birdResponseLiveData

    private val _audioBirdResponseLiveData =
        MutableLiveData<NetworkResult<AudioBirdResponse>>()
    val audioBirdResponseLiveData: LiveData<NetworkResult<AudioBirdResponse>>
        get() = _audioBirdResponseLiveData

    /**
     * Holds the last audio file so that removeResponse can delete it later. Only postAudio sets
     * it, and image uploads never touch it.
     */
    private var file: File? = null

    /**
     * Loading is posted before any work, so observers show progress even if decoding then fails.
     * The !! on uri.path runs outside the try block, so a Uri without a path throws to the caller
     * instead of posting an Error.
     */
    fun postImage(uri: Uri) {
        _birdResponseLiveData.postValue(NetworkResult.Loading())
        val filePath = uri.path!!
        val file = File(filePath)

        // decodeFile gives null when the file is missing or is not a decodable image, and the
        // branch below handles that case.
        val bitmap: Bitmap? = BitmapFactory.decodeFile(file.path)



        if (bitmap == null) {
            file.deleteOnExit()
            _birdResponseLiveData.postValue(NetworkResult.Error(AppConstance.EXCEPTION_CODE, "Failed to take image"))
            return;
        }

        try {
            // The decoded bitmap is converted back to bytes instead of uploading the file as it
            // is. The part is labelled image/jpeg whatever the source format was.
            val data = FileUtility.convertBitmapToByteArray(bitmap)
            // The form has a single part named "image" and uses the original file name.
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "image", file.name, data.toRequestBody(
                        contentType = "image/jpeg".toMediaTypeOrNull(),
                        offset = 0,
                        byteCount = data.size
                    )
                ).build()

            callImageApi(requestBody)
        } catch (ex: Exception) {
            // This catch only covers the conversion and building steps. Request failures are
            // handled inside the coroutine in callImageApi.
            _birdResponseLiveData.postValue(NetworkResult.Error(AppConstance.EXCEPTION_CODE, "Failed to save image"))
        }
    }

    private fun callImageApi(requestFile: RequestBody) {
        // The request is tied to viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val response = apiHelper.postImage(requestFile)
                if (response.isSuccessful) {
                    if (response.body() == null) {
                        _birdResponseLiveData.postValue(
                            NetworkResult.Error(
                                AppConstance.EXCEPTION_CODE, "Failed to identify bird"
                            )
                        )
                        return@launch
                    }


                    val birdResponse = response.body()!!

                    // The first key of the data map is taken as the result label. If the map is
                    // empty, first() throws, and the outer catch posts the generic error.
                    val resultLable = birdResponse.data.keys.first()

                    if (birdResponse.data.isEmpty()) {
                        _birdResponseLiveData.postValue(
                            NetworkResult.Error(
                                AppConstance.EXCEPTION_CODE, "Failed to identify bird"
                            )
                        )
                        return@launch
                    } else if ((birdResponse.data[resultLable] as List<*>).isEmpty()) {
                        _birdResponseLiveData.postValue(
                            NetworkResult.Error(
                                AppConstance.EXCEPTION_CODE, "Failed to identify bird"
                            )
                        )
                        return@launch
                    }

                    _birdResponseLiveData.postValue(NetworkResult.Success(birdResponse))
                } else {
                    // A non-2xx status is not read any further and becomes a generic error.
                    _birdResponseLiveData.postValue(
                        NetworkResult.Error(
                            AppConstance.EXCEPTION_CODE, "Failed to identify bird"
                        )
                    )
                }
            } catch (ex: Exception) {
                var errorMessage = "Failed to identify bird"
                var code = AppConstance.EXCEPTION_CODE
                // Only an exception message containing "timeout" is reported with TIMEOUT_CODE and
                // a connection hint. Every other exception uses EXCEPTION_CODE.
                if (ex.message?.contains("timeout") == true) {
                    errorMessage = "Request timeout. Please check your internet connection"
                    code = AppConstance.TIMEOUT_CODE
                }


                _birdResponseLiveData.postValue(NetworkResult.Error(code, errorMessage))
            }
        }
    }

    fun postAudio(uri: String) {
        _audioBirdResponseLiveData.postValue(NetworkResult.Loading())
        try {
            // The path is used directly as a file path. asRequestBody reads the file when the
            // request is written, so the file must still exist during the upload.
            file = File(uri)
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "audio", file!!.name, file!!.asRequestBody("audio/*".toMediaTypeOrNull())
                )
                .build()

            callAudioApi(requestBody)
        } catch (ex: Exception) {
            _audioBirdResponseLiveData.postValue(NetworkResult.Error(AppConstance.EXCEPTION_CODE, "Failed to save audio"))
        }
    }

    private fun callAudioApi(requestFile: RequestBody) {
        viewModelScope.launch {
            // Loading is posted a second time, now from inside the coroutine. Every audio error
            // below carries a null code, unlike the image errors.
            _audioBirdResponseLiveData.postValue(NetworkResult.Loading())
            try {
                val response = apiHelper.postRecord(requestFile)

                if (response.isSuccessful) {
                    if (response.body() == null) {
                        _audioBirdResponseLiveData.postValue(
                            NetworkResult.Error(
                                null, "Failed to identify bird"
                            )
                        )
                        return@launch
                    }

                    val data = response.body()

                    data?.let {
                        // The audio endpoint returns an encrypted JSON payload
                        val decodedBase64 = decryption.decrypt(it)
                        // The TypeToken gives Gson the full target type for deserialising.
                        val type = object : TypeToken<AudioBirdResponse>() {}.type

                        val gson = Gson()
                        val apiResponse = gson.fromJson<AudioBirdResponse>(decodedBase64, type)


                        if (decodedBase64 == "") {
                            _audioBirdResponseLiveData.postValue(
                                NetworkResult.Error(
                                    null, "Failed to identify bird"
                                )
                            )
                        }

                        // A null or empty data field is reported as "No result generated". Any
                        // other data is posted as Success.
                        if (apiResponse.data == null || apiResponse.data.isEmpty()) {
                            _audioBirdResponseLiveData.postValue(
                                NetworkResult.Error(
                                    null, "No result generated"
                                )
                            )
                        } else {
                            _audioBirdResponseLiveData.postValue(NetworkResult.Success(apiResponse))
                        }
                    }
                } else {
                    _audioBirdResponseLiveData.postValue(
                        NetworkResult.Error(
                            null, "Failed to identify bird"
                        )
                    )
                }
            } catch (ex: Exception) {
                var errorMessage = "Failed to identify bird"

                // A timeout only changes the message here, because audio errors have no timeout
                // code.
                if (ex.message?.contains("timeout") == true) {
                    errorMessage = "Request timeout. Please check your internet connection"
                }

                _audioBirdResponseLiveData.postValue(NetworkResult.Error(null, errorMessage))
            }
        }
    }

    /**
     * Both streams go back to NoRequest, so observers stop showing old results. Then the stored
     * audio file, if one exists, is handed to FileManger for deletion.
     */
    fun removeResponse() {
        _birdResponseLiveData.postValue(NetworkResult.NoRequest())
        _audioBirdResponseLiveData.postValue(NetworkResult.NoRequest())
        FileManger.deleteFile(file?.absolutePath)
    }
}
