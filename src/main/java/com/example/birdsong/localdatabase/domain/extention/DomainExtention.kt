/*
 * Converts a domain BirdInfo into its Room row type, RBirdInfo, by delegating to a new
 * BirdConvertion instance.
 */
package com.example.birdsong.localdatabase.domain.extention

import com.example.birdsong.localdatabase.convertion.BirdConvertion
import com.example.birdsong.localdatabase.domain.entity.BirdInfo
import com.example.birdsong.localdatabase.roomplatform.entity.RBirdInfo

fun BirdInfo.toEntity(): RBirdInfo{
    return BirdConvertion().toEntity(this)
}
