/*
 * Room database type declaring four abstract DAO getters that a concrete subclass must implement;
 * openCountryDao only forwards to countryDao and returns its result.
 */
package com.mi.global.bbslib.commonbiz.db;

import androidx.room.RoomDatabase;

import vb.CountryDao;
import vb.HtmlDocDao;
import vb.LinkDocDao;
import vb.SmileyDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract HtmlDocDao htmlDocDao();

    public abstract LinkDocDao linkDocDao();

    public abstract CountryDao countryDao();

    public abstract SmileyDao smileyDao();

    public CountryDao openCountryDao() {
        return countryDao();
    }
}
