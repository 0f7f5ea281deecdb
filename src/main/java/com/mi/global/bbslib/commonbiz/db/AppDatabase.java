package com.mi.global.bbslib.commonbiz.db;

import androidx.room.RoomDatabase;

import vb.CacheStore;
import vb.LinkDocDao;
import vb.CacheDao;
import vb.SmileyDatabase;

/**
 * Room generates this subclass at build time. Each abstract accessor returns a DAO or store bound
 * to the same database instance.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract CacheStore cacheStore();

    public abstract LinkDocDao linkDocDao();

    public abstract CacheDao cacheDao();

    public abstract SmileyDatabase smileyDatabase();
}
