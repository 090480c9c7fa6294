/*
 * One titled text with an id, listed inside model items.
 */
package com.bf.birdsong.data.local.json

import com.bf.birdsong.common.KeepClass

@KeepClass
data class Description(
    val descrip: String, val title: String, val uid: String
)
