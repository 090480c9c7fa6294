/*
 * Room DAO for the BirdInfo table: it inherits the writes and adds a read of every row.
 */
package com.example.birdsong.localdatabase.roomplatform.dao

import androidx.room.Dao
import androidx.room.Query
import com.example.birdsong.localdatabase.roomplatform.entity.RBirdInfo

@Dao
interface BirdDao : BaseDao<RBirdInfo>{
    @Query("Select * From BirdInfo")
    fun getAllBird():List<RBirdInfo>
}
