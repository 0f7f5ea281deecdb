/*
 * Wires the app's Room database: it names the four tables that the invalidation tracker watches
 * and that clearAllTables wipes, hands opening to AppDatabaseOpenDelegate, and builds each DAO on
 * first request. It declares no auto-migrations, shadow tables or views, and each DAO lists no
 * type converters. The table names appear twice, in the tracker and in clearAllTables, so a new
 * entity has to be added to both lists.
 */
package com.mi.global.bbslib.commonbiz.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import app.db.AppDatabaseOpenDelegate
import vb.CountryDao
import vb.CountryDao_Impl
import vb.HtmlDocDao
import vb.HtmlDocDao_Impl
import vb.LinkDocDao
import vb.LinkDocDao_Impl
import vb.SmileyDao
import vb.SmileyDao_Impl

class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is created on first access and then reused. Kotlin's default lazy is synchronized,
     * so concurrent first calls still share one instance.
     */
    private val _countryDao: Lazy<CountryDao> = lazy { CountryDao_Impl(this) }

    private val _htmlDocDao: Lazy<HtmlDocDao> = lazy { HtmlDocDao_Impl(this) }

    private val _linkDocDao: Lazy<LinkDocDao> = lazy { LinkDocDao_Impl(this) }

    private val _smileyDao: Lazy<SmileyDao> = lazy { SmileyDao_Impl(this) }

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> {
        val autoMigrations: MutableList<Migration> = mutableListOf()
        return autoMigrations
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // The tracker only sees writes to the tables listed here, so a table missing from this
        // list would not notify observers of its changes.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "openCountry",
            "HtmlDocEntity",
            "LinkDocEntity",
            "smileyEntity"
        )
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return AppDatabaseOpenDelegate(this)
    }

    /** The open delegate starts the invalidation tracker on each open (as Room's own delegate does). */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun clearAllTables() {
        // Deletes the rows of each listed table; a table missing from this list keeps its data
        // after a clear.
        super.performClear(false, "openCountry", "HtmlDocEntity", "LinkDocEntity", "smileyEntity")
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val autoMigrationSpecs: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return autoMigrationSpecs
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val typeConverters: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // Every DAO maps to an empty list, so no type converter classes are required.
        typeConverters.put(CountryDao::class, emptyList())
        typeConverters.put(HtmlDocDao::class, emptyList())
        typeConverters.put(LinkDocDao::class, emptyList())
        typeConverters.put(SmileyDao::class, emptyList())
        return typeConverters
    }

    override fun htmlDocDao(): HtmlDocDao = _htmlDocDao.value

    override fun linkDocDao(): LinkDocDao = _linkDocDao.value

    override fun countryDao(): CountryDao = _countryDao.value

    override fun smileyDao(): SmileyDao = _smileyDao.value
}
