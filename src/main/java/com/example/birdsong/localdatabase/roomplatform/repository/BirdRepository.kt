/*
 * Bird repository that inherits the generic writes over the RBirdInfo DAO and converts query
 * results into domain objects.
 */
package com.example.birdsong.localdatabase.roomplatform.repository

import com.example.birdsong.localdatabase.convertion.BirdConvertion
import com.example.birdsong.localdatabase.domain.entity.BirdInfo
import com.example.birdsong.localdatabase.roomplatform.dao.BirdDao
import com.example.birdsong.localdatabase.roomplatform.entity.RBirdInfo

import javax.inject.Inject

class BirdRepository @Inject constructor(
    private val birdDao: BirdDao,
    private val birdConvertion: BirdConvertion
) : BaseRepository<RBirdInfo>(birdDao) {

    /**
     * Because this function is not suspend, it blocks the calling thread while reading every row,
     * then maps them through toListDomain.
     */
    fun queryAll() : List<BirdInfo>{
        return birdConvertion.toListDomain(birdDao.getAllBird())
    }
}
