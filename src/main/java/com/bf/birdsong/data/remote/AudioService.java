/*
 * Retrofit service with one POST call; the Continuation parameter lets a coroutine await a
 * Response whose body is a String.
 */
package com.bf.birdsong.data.remote;

import com.bf.birdsong.common.KeepClass;

import okhttp3.RequestBody;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

@KeepClass
public interface AudioService {
    @POST("/api/birdrc")
    Object detectAudio(@Body RequestBody rawAudio, Continuation<? super Response<String>> cont);
}
