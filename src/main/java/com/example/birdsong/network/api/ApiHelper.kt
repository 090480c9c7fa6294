/*
 * Abstraction over two uploads: an image that yields a parsed BirdResponse, and a recording that
 * yields a String body.
 */
package com.example.birdsong.network.api

import com.example.birdsong.network.model.BirdResponse

import okhttp3.RequestBody

import retrofit2.Response

interface ApiHelper {
    suspend fun postImage(
        requestBody: RequestBody
    ): Response<BirdResponse>

    suspend fun postRecord(
        requestBody: RequestBody
    ): Response<String>
}
