/*
 * Implements ApiHelper with two ApiService instances injected under different names, so image and
 * audio uploads each use their own instance.
 */
package com.example.birdsong.network.api

import com.example.birdsong.network.model.BirdResponse

import javax.inject.Inject
import javax.inject.Named

import okhttp3.RequestBody

import retrofit2.Response

class ApiHelperImpl @Inject constructor(
    @Named("Image_service") private var imageService: ApiService,
    @Named("Audio_service") private var audioService: ApiService
) : ApiHelper {


    override suspend fun postImage(
        requestBody: RequestBody
    ): Response<BirdResponse> {
        // The Retrofit Response is returned as is, so callers must check the status and body
        // themselves.
        return imageService.uploadImage(requestBody)
    }

    override suspend fun postRecord(
        requestBody: RequestBody
    ): Response<String> {
        return audioService.uploadRecord(requestBody)
    }
}
