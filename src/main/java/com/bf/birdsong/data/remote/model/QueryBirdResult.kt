package com.bf.birdsong.data.remote.model

import com.bf.birdsong.common.KeepClass
import com.google.gson.annotations.SerializedName

/**
 * Kotlin defaults here only apply when the constructor is called directly; Gson bypasses them, so
 * missing keys still come through as null, even for non-null fields such as fullDesc and wikiLink.
 */
@KeepClass
data class QueryBirdResult(
    /** Confidence of result */
    val confidence: Double,
    /** Description of bird */
    @SerializedName("full_desc")
    val fullDesc: String,
    /** ID of the result*/
    val id: Int,
    /** List of images */
    val images: List<String>? = null,
    /** Name of result */
    val name: String? = null,
    /** Sound for the bird*/
    val sound: String? = null,
    /** Link to the wiki page*/
    @SerializedName("wiki_link")
    val wikiLink: String
)
