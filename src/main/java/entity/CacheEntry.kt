package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A page title cached by URL (table HtmlDocEntity).
 */
@Entity(tableName = "HtmlDocEntity")
data class CacheEntry(
    @PrimaryKey
    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "title")
    val value: String
)
