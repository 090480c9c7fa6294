/*
 * Converts a Room RBirdInfo row back into a domain BirdInfo.
 */
package com.example.birdsong.localdatabase.roomplatform.entity.extention

import com.example.birdsong.localdatabase.convertion.BirdConvertion
import com.example.birdsong.localdatabase.domain.entity.BirdInfo
import com.example.birdsong.localdatabase.roomplatform.entity.RBirdInfo

/**
 * The result is built from the rBirdInfo argument; the receiver is not read.
 */
fun RBirdInfo.toDomain(rBirdInfo: RBirdInfo) : BirdInfo{
    return BirdConvertion().toDomain(rBirdInfo)
}
