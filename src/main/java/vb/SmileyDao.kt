/*
 * Declares the Room reads and the replacing insert for smileyEntity rows mapped to SkinListItem.
 */
package vb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.SkinListItem

/**
 * The cached chat smileys.
 */
@Dao
interface SmileyDao {
    @Query("SELECT * FROM smileyEntity")
    fun getAll(): List<SkinListItem>

    /**
     * KEY is an SQLite keyword, so the column name is quoted.
     */
    @Query("SELECT * FROM smileyEntity WHERE `key` = :key")
    fun getByKey(key: String): SkinListItem?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg items: SkinListItem)
}
