/*
 * Same shape as BaseLocalModelItem, but the banner is a non-null String.
 */
package com.bf.birdsong.data.local.json

import com.bf.birdsong.common.KeepClass

@KeepClass
data class LocalModelItem(
    val descrip: String,
    val imageBanner: String,
    val list: List<Description>,
    val title: String,
    val uid: String
)
