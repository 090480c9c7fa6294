/*
 * Same fields and JSON names as AudioResult. confidence and id are non-null numbers, while images,
 * name and sound can be null.
 */
package com.bf.birdsong.data.remote.model

import com.bf.birdsong.common.KeepClass
import com.google.gson.annotations.SerializedName

@KeepClass
data class BirdResult(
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
