/*
 * Retrofit service whose single call posts a request body and suspends through the Continuation
 * until a Response with a String body arrives.
 */
package com.bf.birdsong.data.remote;

import com.bf.birdsong.common.KeepClass;

import okhttp3.RequestBody;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

@KeepClass
public interface QueryBirdService {
    @POST("/api/querybird")
    Object queryBird(@Body RequestBody rawText, Continuation<? super Response<String>> cont);
}
