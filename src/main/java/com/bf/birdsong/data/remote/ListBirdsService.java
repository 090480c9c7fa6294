/*
 * Retrofit service that posts a caller-built request body, awaited through the Continuation
 * parameter, and answers with a Response carrying a String body.
 */
package com.bf.birdsong.data.remote;

import com.bf.birdsong.common.KeepClass;

import okhttp3.RequestBody;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

@KeepClass
public interface ListBirdsService {
    @POST("/api/listbirds")
    Object listBirds(@Body RequestBody rawFile, Continuation<? super Response<String>> cont);
}
