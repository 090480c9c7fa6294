/*
 * Gson model of an API answer: free-form data map, error code and message.
 */
package com.example.birdsong.network.model

import com.google.gson.annotations.SerializedName

data class BirdResponse(
	@field:SerializedName("data")
	val data: Map<String, Any>,
	@field:SerializedName("error_code")
	val error_code: Int,
	@field:SerializedName("error_message")
	val error_message: String
)
