/*
 * Domain model of a bird entry. When no uid is given, a random UUID string is used, so two
 * otherwise equal birds still differ in equality.
 */
package com.example.birdsong.localdatabase.domain.entity

import androidx.annotation.Keep
import java.util.UUID

@Keep
data class BirdInfo(
    val uid: String = UUID.randomUUID().toString(),
    val confidence: Double?,
    val family: String?,
    val full_desc: String?,
    val images: List<String>?,
    val name: String?,
    val wiki_link: String?,
    val type: Int?
)
