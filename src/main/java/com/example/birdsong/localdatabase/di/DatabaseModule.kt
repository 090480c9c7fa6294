/*
 * Dagger module that wires the local storage layer. The database, Prefs, DataMemory and AdHelper
 * are singletons. The DAO, converter and repository have no scope, so each injection builds new
 * objects. The DAO still comes from the single database instance, and the repository gets a new
 * DAO and converter.
 */
package com.example.birdsong.localdatabase.di

import android.content.Context
import com.example.birdsong.localdatabase.DataMemory
import com.example.birdsong.localdatabase.convertion.BirdConvertion
import com.example.birdsong.localdatabase.database.AppDatabase
import com.example.birdsong.localdatabase.roomplatform.dao.BirdDao
import com.example.birdsong.localdatabase.roomplatform.repository.BirdRepository
import com.example.birdsong.utils.AdHelper
import com.example.birdsong.utils.Prefs
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext application: Context): AppDatabase {
        return AppDatabase.getInstance(application)
    }

    /**
     * The DAO is taken from the shared singleton database on each request.
     */
    @Provides
    fun provideBirdDao(appDatabase: AppDatabase): BirdDao = appDatabase.birdDao()

    @Provides
    fun provideBirdConvertion(): BirdConvertion = BirdConvertion()

    @Provides
    fun provideBirdRepository(
        birdDao: BirdDao,
        birdConvertion: BirdConvertion
    ): BirdRepository {
        return BirdRepository(birdDao, birdConvertion)
    }

    @Provides
    @Singleton
    fun providePrefs(@ApplicationContext context: Context): Prefs {
        // init must run with the context before the Prefs object is handed out, so callers never
        // get it uninitialised.
        Prefs.init(context)
        return Prefs
    }

    @Provides
    @Singleton
    fun provideDataMemory(): DataMemory = DataMemory()

    @Provides
    @Singleton
    fun provideAdHelper(@ApplicationContext context: Context): AdHelper {
        return AdHelper(context)
    }
}
