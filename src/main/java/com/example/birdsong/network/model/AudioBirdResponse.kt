/*
 * Gson model whose data field holds a list of Result entries.
 */
package com.example.birdsong.network.model

import com.bf.birdsong.common.KeepClass

@KeepClass
data class AudioBirdResponse(
    val data: List<Result>
)
