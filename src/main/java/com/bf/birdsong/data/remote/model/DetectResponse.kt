/*
 * Wraps a payload of type T, which may be null, with error_code and error_message read from JSON.
 */
package com.bf.birdsong.data.remote.model

import com.bf.birdsong.common.KeepClass
import com.google.gson.annotations.SerializedName

@KeepClass
data class DetectResponse<T>(
    @SerializedName("data")
    val data: T?,
    @SerializedName("error_code")
    val errorCode: Int,
    @SerializedName("error_message")
    val errorMessage: String
)
