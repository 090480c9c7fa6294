/*
 * Holds one result with a confidence score and an id. Gson maps full_desc and wiki_link, while
 * images, name and sound can be null.
 */
package com.bf.birdsong.data.remote.model

import com.bf.birdsong.common.KeepClass
import com.google.gson.annotations.SerializedName

@KeepClass
data class AudioResult(
    val confidence: Double,
    @SerializedName("full_desc")
    val fullDesc: String,
    val id: Int,
    val images: List<String>? = null,
    val name: String? = null,
    val sound: String? = null,
    @SerializedName("wiki_link")
    val wikiLink: String
)
