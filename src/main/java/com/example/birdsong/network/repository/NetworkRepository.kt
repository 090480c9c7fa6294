/*
 * Sends image and audio uploads through ApiHelper and publishes each outcome as a NetworkResult on
 * one of two LiveData streams, one stream per kind of upload. Each upload first posts Loading,
 * then posts Success or Error values based on the HTTP status, the body and its data list. The
 * audio path decrypts the raw body text with DNAESHelper and parses the JSON with Gson before
 * checking it. setNoRequest and weakConnection push the same state into both streams at once.
 */
package com.example.birdsong.network.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.birdsong.network.NetworkResult
import com.example.birdsong.network.api.ApiHelper
import com.example.birdsong.network.model.AudioBirdResponse
import com.example.birdsong.network.model.BirdResponse
import com.example.birdsong.utils.DNAESHelper
import com.example.birdsong.utils.networkstate.NetworkState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so every observer of these LiveData sees results from any caller's request.
 */
@Singleton
class NetworkRepository @Inject constructor(
    private val apiHelper: ApiHelper,
    private val networkState: NetworkState,
    private val decryption: DNAESHelper
) {

    /**
     * Only this class writes to the mutable holder; callers see the read-only view below.
     * postValue lets the suspend functions publish from any thread.
     */
    private val _birdResponseLiveData = MutableLiveData<NetworkResult<BirdResponse>>()
    val birdResponseLiveData: LiveData<NetworkResult<BirdResponse>>
        get() = _birdResponseLiveData

    private val _audioBirdResponseLiveData = MutableLiveData<NetworkResult<AudioBirdResponse>>()
    val audioBirdResponseLiveData: LiveData<NetworkResult<AudioBirdResponse>>
        get() = _audioBirdResponseLiveData

    private fun isNetworkAvailable(): Boolean {
        return networkState.isNetworkConnected()
    }

    /**
     * Success needs all of these: a successful status, a non-null body, an error_message that is
     * null or empty, and non-empty data. Empty data gives "No result generated", and every other
     * failure gives the generic message.
     */
    suspend fun postImage(requestBody: RequestBody) {
        _birdResponseLiveData.postValue(NetworkResult.Loading())
        try {
            val response = apiHelper.postImage(requestBody)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    if (body.error_message.isNullOrEmpty()) {
                        if (body.data.isNotEmpty()) {
                            _birdResponseLiveData.postValue(NetworkResult.Success(body))
                        } else {
                            _birdResponseLiveData.postValue(NetworkResult.Error(code = null, "No result generated"))
                        }
                    } else {
                        _birdResponseLiveData.postValue(NetworkResult.Error(code = null, "Failed to identify bird"))
                    }
                } else {
                    _birdResponseLiveData.postValue(NetworkResult.Error(code = null, "Failed to identify bird"))
                }
            } else {
                _birdResponseLiveData.postValue(NetworkResult.Error(code = null, "Failed to identify bird"))
            }
        } catch (e: Exception) {
            // An exception whose message contains "timeout" maps to a connection hint. Any other
            // exception, including one with a null message, gets the generic text.
            val errorMessage = if (e.message?.contains("timeout") == true) {
                "Request timeout. Please check your internet connection"
            } else {
                "Failed to identify bird"
            }
            _birdResponseLiveData.postValue(NetworkResult.Error(code = null, errorMessage))
        }
    }

    suspend fun postRecord(requestBody: RequestBody) {
        _audioBirdResponseLiveData.postValue(NetworkResult.Loading())
        try {
            val response = apiHelper.postRecord(requestBody)
            if (response.isSuccessful) {
                if (response.body() != null) {
                    // The body is taken as encrypted text, decrypted, and then deserialized into
                    // AudioBirdResponse through a TypeToken.
                    val responseBodyString = response.body() as String
                    // Decrypt the response body
                    val decryptedResponseBody = decryption.decrypt(responseBodyString)
                    val type = object : TypeToken<AudioBirdResponse>() {}.type
                    val responseBody = Gson().fromJson<AudioBirdResponse>(decryptedResponseBody, type)
                    if (decryptedResponseBody == "") {
                        _audioBirdResponseLiveData.postValue(NetworkResult.Error(code = null, "Failed to identify bird"))
                    }
                    // Data that is null or empty yields "No result generated" rather than Success.
                    if (!responseBody.data.isNullOrEmpty()) {
                        _audioBirdResponseLiveData.postValue(NetworkResult.Success(responseBody))
                    } else {
                        _audioBirdResponseLiveData.postValue(NetworkResult.Error(code = null, "No result generated"))
                    }
                } else {
                    _audioBirdResponseLiveData.postValue(NetworkResult.Error(code = null, "Failed to identify bird"))
                }
            } else {
                _audioBirdResponseLiveData.postValue(NetworkResult.Error(code = null, "Failed to identify bird"))
            }
        } catch (e: Exception) {
            // Same exception-to-message mapping as the image path.
            val errorMessage = if (e.message?.contains("timeout") == true) {
                "Request timeout. Please check your internet connection"
            } else {
                "Failed to identify bird"
            }
            _audioBirdResponseLiveData.postValue(NetworkResult.Error(code = null, errorMessage))
        }
    }

    /**
     * Sets both streams to NoRequest together, so observers of either one drop any earlier result.
     */
    fun setNoRequest() {
        _birdResponseLiveData.postValue(NetworkResult.NoRequest())
        _audioBirdResponseLiveData.postValue(NetworkResult.NoRequest())
    }

    /**
     * Posts the same "Connection time out" error to both streams, whichever request was pending.
     */
    fun weakConnection() {
        _birdResponseLiveData.postValue(NetworkResult.Error(code = null, "Connection time out"))
        _audioBirdResponseLiveData.postValue(NetworkResult.Error(code = null, "Connection time out"))
    }
}
