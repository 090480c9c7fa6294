package com.bf.birdsong.data.remote.model

import com.bf.birdsong.common.KeepClass

/**
 * Response body for an image lookup; every match is carried in results, in the order the server
 * sends it.
 */
@KeepClass
data class ImageData(
    val results: List<ImageResult>
)
