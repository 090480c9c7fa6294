package com.bf.birdsong.data.remote;

import com.bf.birdsong.common.KeepClass;
import com.bf.birdsong.data.remote.model.DetectResponse;
import com.example.birdsong.network.model.Data;

import okhttp3.RequestBody;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

@KeepClass
public interface ImageService {

    /**
     * Posts the raw image file; the response body is parsed into DetectResponse holding Data.
     */
    @POST("/api/detectbird")
    Object detectImage(@Body RequestBody rawFile, Continuation<? super Response<DetectResponse<Data>>> cont);
}
