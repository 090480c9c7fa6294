/*
 * Holds a remote bird listing, whose entries sit in a single data list.
 */
package com.bf.birdsong.data.remote.model

import com.bf.birdsong.common.KeepClass

@KeepClass
data class ListBirdsResponse(
    val data: List<BirdResult>
)
