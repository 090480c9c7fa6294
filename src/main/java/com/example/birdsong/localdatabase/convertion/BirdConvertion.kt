/*
 * Maps birds between the domain BirdInfo and the Room row RBirdInfo. Every field is copied one to
 * one, except images, which is a list in the domain model and goes through the listToJson and
 * jsonToList helpers for storage.
 */
package com.example.birdsong.localdatabase.convertion

import com.example.birdsong.common.jsonToList
import com.example.birdsong.common.listToJson
import com.example.birdsong.localdatabase.domain.entity.BirdInfo
import com.example.birdsong.localdatabase.roomplatform.entity.RBirdInfo

class BirdConvertion: Convertion<RBirdInfo, BirdInfo> {
    /**
     * uid is copied as is, so a bird converted to a row and back keeps its identity. A null images
     * list stays null through the safe call.
     */
    override fun toEntity(domain: BirdInfo): RBirdInfo {
        return RBirdInfo(
            uid = domain.uid,
            confidence = domain.confidence,
            family = domain.family,
            full_desc = domain.full_desc,
            wiki_link = domain.wiki_link,
            images = domain.images?.listToJson(),
            name = domain.name,
            type = domain.type
        )
    }

    /**
     * Unlike toEntity, jsonToList is called without a safe call, so the helper receives the stored
     * images value directly.
     */
    override fun toDomain(entity: RBirdInfo): BirdInfo {
        return BirdInfo(
            uid = entity.uid,
            confidence = entity.confidence,
            family = entity.family,
            full_desc = entity.full_desc,
            wiki_link = entity.wiki_link,
            images = entity.images.jsonToList(),
            name = entity.name,
            type = entity.type
        )
    }

    /**
     * Converts one item at a time, keeping input order. An empty input gives an empty list.
     */
    override fun toListEntity(domains: List<BirdInfo>): List<RBirdInfo> {
        val listEntity = mutableListOf<RBirdInfo>()
        domains.forEach {
            listEntity.add(toEntity(it))
        }
        return listEntity
    }

    /**
     * Mirrors toListEntity: same order, one domain object per row.
     */
    override fun toListDomain(entities: List<RBirdInfo>): List<BirdInfo> {
        val listDomain = mutableListOf<BirdInfo>()
        entities.forEach {
            listDomain.add(toDomain(it))
        }
        return listDomain
    }
}
