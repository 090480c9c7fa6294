/*
 * Converts a network Result into a BirdInfo entity by copying its fields positionally.
 */
package com.example.birdsong.utils.common.converter

import com.example.birdsong.localdatabase.domain.entity.BirdInfo
import com.example.birdsong.network.model.Result
import java.util.UUID

class jsonToDomain {
    companion object {
        fun convertJsonToDomain(result: Result): BirdInfo {
            // A fresh random UUID per call means the same Result converted twice gets two distinct
            // ids.
            return BirdInfo(
                UUID.randomUUID().toString(), result.confidence, result.family,
                result.full_desc, result.images, result.name, result.wiki_link, result.type
            )
        }
    }
}
