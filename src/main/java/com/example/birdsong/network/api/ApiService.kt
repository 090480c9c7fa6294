/*
 * Retrofit endpoints that POST a caller-built RequestBody without changing it.
 */
package com.example.birdsong.network.api

import com.example.birdsong.network.model.BirdResponse

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    /**
     * Because of the leading slash, Retrofit resolves this path from the host root and ignores any
     * path in the base URL.
     */
    @POST("/api/detectbird")
    suspend fun uploadImage(@Body requestBody: RequestBody): Response<BirdResponse>

    @POST("/api/birdrc")
    suspend fun uploadRecord(@Body requestBody: RequestBody): Response<String>
}
