package com.example.birdsong.network.model

import com.bf.birdsong.common.KeepClass
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so names without SerializedName must match the JSON keys
 * exactly. Images is declared non-null, yet Gson can still leave it null when the key is absent.
 */
@KeepClass
data class Result(
    /** Common name of result */
    @SerializedName("common_name")
    val commonName: String?,
    /** Confidence of result */
    val confidence: Double?,
    /** Family of bird */
    val family: String?,
    /** Description of bird */
    @SerializedName("full_desc")
    val full_desc: String?,
    /** List of images */
    val images: List<String>,
    /** Name of result */
    val name: String?,
    /** Link to the wiki page*/
    @SerializedName("wiki_link")
    val wiki_link: String?,
    /** Type of the result */
    var type: Int?
)
