/*
 * Room row stored in the BirdInfo table, where uid is the non-null primary key that REPLACE writes
 * match on.
 */
package com.example.birdsong.localdatabase.roomplatform.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "BirdInfo")
data class RBirdInfo(
    @PrimaryKey @NonNull val uid: String,
    val confidence: Double?,
    val family: String?,
    val full_desc: String?,
    val images: String?,
    val name: String?,
    val wiki_link: String?,
    val type: Int?
)
