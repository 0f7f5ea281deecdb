/*
 * Declares the Room lookup and the replacing save for cached page titles, each keyed by URL.
 */
package vb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.CacheEntry

/**
 * Page titles cached by URL.
 */
@Dao
interface HtmlDocDao {
    /**
     * No matching row gives null.
     */
    @Query("SELECT * FROM HtmlDocEntity WHERE url = :url")
    fun query(url: String): CacheEntry?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(entry: CacheEntry)
}
