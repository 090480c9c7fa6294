package com.bf.birdsong.data.remote.model

import com.bf.birdsong.common.KeepClass

/**
 * Wraps the list of results returned for an audio query.
 */
@KeepClass
data class AudioResponse(
    val data: List<AudioResult>
)
