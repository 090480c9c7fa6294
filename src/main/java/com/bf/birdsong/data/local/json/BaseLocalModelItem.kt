/*
 * Holds a titled entry with text, an optional banner drawable and a list of Description items.
 */
package com.bf.birdsong.data.local.json

import android.graphics.drawable.Drawable
import com.bf.birdsong.common.KeepClass

@KeepClass
data class BaseLocalModelItem(
    val descrip: String,
    val imageBanner: Drawable?,
    val list: List<Description>,
    val title: String,
    val uid: String
)
