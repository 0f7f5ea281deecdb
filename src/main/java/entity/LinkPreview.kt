package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The title and icon of a linked page, cached by URL (table LinkDocEntity).
 */
@Entity(tableName = "LinkDocEntity")
data class LinkPreview(
    @PrimaryKey
    val url: String,
    val title: String,
    val icon: String
)
