/*
 * Abstract Room database whose three abstract getters hand out the query, bird and image DAOs.
 */
package com.bf.birdsong.data.local.room;

import androidx.room.RoomDatabase;

import dao.BirdDao;
import dao.ImageDao;
import dao.QueryDao;

public abstract class BirdDatabase extends RoomDatabase {
    public abstract QueryDao getQueryDao();

    public abstract BirdDao getBirdDao();


    public abstract ImageDao getImageDao();

}
