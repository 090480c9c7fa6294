/*
 * Room database with one table built from RBirdInfo at schema version 1. It exposes the DAO and
 * keeps a process-wide instance behind getInstance.
 */
package com.example.birdsong.localdatabase.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.example.birdsong.localdatabase.roomplatform.dao.BirdDao
import com.example.birdsong.localdatabase.roomplatform.entity.RBirdInfo

@Database(
    entities = [
        RBirdInfo::class
    ], version = 1
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun birdDao(): BirdDao

    companion object {
        const val DATABASE_NAME = "bird_info"
        /**
         * Volatile makes the stored instance visible to other threads without taking the lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Returns the cached instance if one is set. Otherwise it builds the database under a lock
         * on the companion and stores it. The application context is used so no shorter-lived
         * context is held.
         */
        fun getInstance(context: Context): AppDatabase = INSTANCE ?: synchronized(this) {
            Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                DATABASE_NAME
            ).build().also { INSTANCE = it }
        }
    }
}
