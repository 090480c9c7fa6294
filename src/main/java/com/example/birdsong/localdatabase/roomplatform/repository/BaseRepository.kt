/*
 * Forwards insert, update and delete unchanged to the DAO it is built with.
 */
package com.example.birdsong.localdatabase.roomplatform.repository

import androidx.annotation.WorkerThread
import com.example.birdsong.localdatabase.roomplatform.dao.BaseDao

open class BaseRepository<T>(private val baseDao: BaseDao<T>){

    @WorkerThread
    suspend fun insert(entity: T) {
        baseDao.insert(entity)
    }

    @WorkerThread
    suspend fun update(entity: T) {
        baseDao.update(entity)
    }

    @WorkerThread
    suspend fun delete(entity: T) {
        baseDao.delete(entity)
    }
}
