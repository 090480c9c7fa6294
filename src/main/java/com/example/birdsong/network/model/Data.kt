/*
 * Holds the Result list that Gson reads from a results field.
 */
package com.example.birdsong.network.model

import com.bf.birdsong.common.KeepClass

@KeepClass
data class Data(
    val results: List<Result>
)
